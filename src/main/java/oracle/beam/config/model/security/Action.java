package oracle.beam.config.model.security;

/**
 * The actions a security policy grants to a principal or denies it.
 */
public enum Action {
	/** read the object */
	READ,
	/** change the object */
	WRITE,
	/** delete the object */
	DELETE
}
