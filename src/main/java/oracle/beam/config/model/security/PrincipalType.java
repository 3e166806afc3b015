package oracle.beam.config.model.security;

/**
 * The kinds of principal a security policy grants actions to or denies them.
 */
public enum PrincipalType {
	/** a single user */
	USER,
	/** a group of users */
	GROUP,
	/** a role */
	ROLE
}
