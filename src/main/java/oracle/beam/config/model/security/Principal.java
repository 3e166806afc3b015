package oracle.beam.config.model.security;

/**
 * A user, group or role of a security policy, known by its name and its type.
 * Two principals of the same name and type are equal.
 */
public class Principal {
	/**
	 * Constructor for Principal
	 * @param name String represents role/group or user's name
	 * @param type PrincipalType represents the kind of principal
	 */
	public Principal(String name, PrincipalType type) {
		this.name = name ;
		this.type = type ;
	}

	private String name ;
	private PrincipalType type ;

	/**
	 * Return the principal's name
	 * @return String
	 */
	public String getName() {
		return this.name ;
	}

	/**
	 * Return the principal's type
	 * @return PrincipalType
	 */
	public PrincipalType getType() {
		return this.type ;
	}

	/**
	 * Two principals are equal when their names and types are.
	 * @param object Object to compare with
	 * @return boolean
	 */
	public boolean equals(Object object) {
		if(this == object) return true;

		if(!(object instanceof Principal))
			return false;
		Principal other = (Principal)object;

		// A null name equals only another null name.
		if(this.name == null ? other.name != null : !this.name.equals(other.name))
			return false;
		// Enum constants are single instances, so == compares types. Two null types are equal.
		return this.type == other.type ;
	}

	/**
	 * Hash code on the name and the type
	 * @return int
	 */
	public int hashCode() {
		int PRIME = 37;
		int result = 1;
		// The hash uses the same fields as equals, with null counted as 0, so equal principals
		// hash alike as map keys. For example, a null name and null type give 37 * 37 = 1369.
		result = PRIME * result + (this.name == null ? 0 : this.name.hashCode());
		result = PRIME * result + (this.type == null ? 0 : this.type.hashCode());
		return result;
	}
}
