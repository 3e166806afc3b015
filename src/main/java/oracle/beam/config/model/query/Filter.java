package oracle.beam.config.model.query;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlValue;

/**
 * A role's data level security filter: the condition that the rows the role
 * may see must meet, such as <code>region = 'EU'</code>.
 * It is written as the text of its XML element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Filter {

	/**
	 * The condition is the element's whole text content. JAXB then lets this class map only
	 * attributes besides it, not child elements.
	 */
	@XmlValue
	private String condition ;

	/**
	 * Sets the condition of this Filter
	 * @param condition String the filter's condition
	 */
	public void setCondition(String condition) {
		this.condition = condition ;
	}

	/**
	 * Returns the condition of this Filter
	 * @return String the filter's condition
	 */
	public String getCondition() {
		return this.condition ;
	}
}
