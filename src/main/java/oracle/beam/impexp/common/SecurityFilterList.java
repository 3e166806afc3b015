package oracle.beam.impexp.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import oracle.beam.config.model.query.Filter;

/**
 * The implementation of list of role to Filter mappings 
 */
@XmlRootElement(name = "SecurityFilters")
@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name=	"SecurityFilterListType", propOrder = { "m_oSecurityFilterList" })
public class SecurityFilterList  {
	
	/**
	 * Default constructor.
	 * <p><b>Implementation details:</b><br>
	 *           Creates an empty SecurityFilterList
	 */
	public SecurityFilterList() {
		// Starts empty so add and getSecurityFilterMap work before any set call.
		m_oSecurityFilterList = new ArrayList<SecurityFilter>();
	}
	
	/**
	 * Adds an individual role to Filter mapping to this SecurityFilterList <p>
	 * 
	 * @param in_oSecurityFilter 
	 *          the individual role to Filter mapping to be added to this SecurityFilterList
	 */
	public void addToSecurityFilterList(SecurityFilter in_oSecurityFilter) {
		// Nulls and repeated roles are not rejected.
		m_oSecurityFilterList.add(in_oSecurityFilter);
	}

	/**
	 * Sets the list of SecurityFilter objects for this SecurityFilterList <p>
	 * 
	 * @param in_oSecurityFilterList 
	 *          the list of SecurityFilter objects for this SecurityFilterList
	 */
	public void setSecurityFilterList(List<SecurityFilter> in_oSecurityFilterList) {
		// Keeps the given list itself, not a copy; a null list makes getSecurityFilterMap throw.
		this.m_oSecurityFilterList = in_oSecurityFilterList;
	}
	
	/**
	 * Returns the list of individual role to SecurityFilter mappings for this SecurityFilterList <p>
	 * 
	 * @return the list of individual role to SecurityFilter mappings for this SecurityFilterList;
	 *         returns an empty list if there are no role to SecurityFilter mappings <p>
	 */
	public List<SecurityFilter> getSecurityFilterList() {
		// The live list; changes to it change this object.
		return (this.m_oSecurityFilterList);
	}
	
	/**
	 * Returns a map of individual role to Filter mappings represented by this SecurityFilterList <p>
	 * 
	 * @return a map of individual role to Filter mappings represented by this SecurityFilterList;
	 *         returns an empty map if there are no role to Filter mappings <p>
	 *            key=role, value=Filter
	 */ 
	public Map<String, Filter> getSecurityFilterMap() {
		// Role is the key, so if two entries share a role the later filter wins; a null entry
		// throws.
		Map<String, Filter> secFilters = new HashMap<String, Filter>() ;
		for(SecurityFilter secFilter : m_oSecurityFilterList) {
			secFilters.put(secFilter.getRole(), secFilter.getFilter()) ;
		}
		return secFilters ; 
	}
	
	// Each entry is written as a SecurityFilter element directly under the root, with no wrapper.
	@XmlElement(name="SecurityFilter", type = oracle.beam.impexp.common.SecurityFilter.class)
	private List<SecurityFilter> m_oSecurityFilterList; // list of individual role to SecurityFilter mappings for this SecurityFilterList
}
