/*
 * Round-trips two role filters through JAXB: builds a SecurityFilterList, marshals it to a string,
 * checks the XML shape, then unmarshals that same string and looks each condition up by role.
 */
package oracle.beam.impexp.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Map;

import javax.xml.bind.JAXBContext;

import oracle.beam.config.model.query.Filter;

import org.junit.Test;

/**
 * Export and import of data level security filters, through JAXB as the import/export feature uses it.
 */
public class SecurityFilterListTest {

	/**
	 * Builds one SecurityFilter that binds a role to a Filter holding the given condition text.
	 */
	private static SecurityFilter securityFilter(String role, String condition) {
		Filter filter = new Filter();
		filter.setCondition(condition);
		SecurityFilter securityFilter = new SecurityFilter();
		securityFilter.setRole(role);
		securityFilter.setFilter(filter);
		return securityFilter;
	}

	@Test
	public void filtersAreWrittenAndReadBackByRole() throws Exception {
		SecurityFilterList list = new SecurityFilterList();
		list.addToSecurityFilterList(securityFilter("sales", "region = 'EU'"));
		list.addToSecurityFilterList(securityFilter("audit", "year >= 2020"));
		JAXBContext context = JAXBContext.newInstance(SecurityFilterList.class);
		StringWriter out = new StringWriter();
		context.createMarshaller().marshal(list, out);
		String xml = out.toString();
		// The role is expected as an attribute and the condition as the text of a filter element,
		// with the first added filter first under SecurityFilters.
		assertTrue(xml, xml.contains("<SecurityFilters><SecurityFilter role=\"sales\"><filter>region = 'EU'</filter></SecurityFilter>"));

		SecurityFilterList read = (SecurityFilterList) context.createUnmarshaller().unmarshal(new StringReader(xml));
		// Filters read back are keyed by role name.
		Map<String, Filter> filters = read.getSecurityFilterMap();
		assertEquals(2, filters.size());
		assertEquals("region = 'EU'", filters.get("sales").getCondition());
		assertEquals("year >= 2020", filters.get("audit").getCondition());
	}
}
