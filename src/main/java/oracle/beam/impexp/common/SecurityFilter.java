package oracle.beam.impexp.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.beam.config.model.query.Filter;

/**
 * The implementation of a mapping of roles to data level security filters 
 * Used for data level security.
 */
@XmlRootElement(name = "SecurityFilter")
@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name="SecurityFilterType", propOrder = {"m_oRole", "m_oFilter" })
public class SecurityFilter {
	/**
	 * Default constructor.
	 * <p><b>Implementation details:</b><br>
	 *           Creates an empty SecurityFilter;
	 */
	public SecurityFilter() {
	}
	
	/**
	 * Sets the role for this SecurityFilter <p>
	 * 
	 * @param role 
	 *          the role for this SecurityFilter String
	 */
	public void setRole(String role) {
		// No check here, though the XML binding marks role as required.
		m_oRole = role;		
	}
	
	/**
	 * Returns the role for this SecurityFilter <p>
	 * 
	 * @return the role for this SecurityFilter String 
	 */
	public String getRole() {
		return (m_oRole);
	}
	
	/**
	 * Sets the Filter for this SecurityFilter <p>
	 *  
	 * @param filter 
	 *          the Filter for this SecurityFilter 
	 */
	public void setFilter(Filter filter) {
		m_oFilter = filter;		
	}
	
	/**
	 * Returns the Filter for this SecurityFilter <p>
	 * 
	 * @return the Filter for this SecurityFilter
	 */
	public Filter getFilter() {
		return (m_oFilter);
	}
	
	// With NONE access only these annotated fields are bound, in propOrder, which names the fields
	// themselves; renaming one needs changing propOrder too.
	@XmlAttribute(name = "role", required = true)
	private String m_oRole;
	@XmlElement(name = "filter", type = oracle.beam.config.model.query.Filter.class)
	private Filter m_oFilter;		
}
