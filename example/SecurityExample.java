import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

import oracle.beam.config.model.query.Filter;
import oracle.beam.config.model.security.Action;
import oracle.beam.config.model.security.Principal;
import oracle.beam.impexp.common.PermissionSet;
import oracle.beam.impexp.common.SecurityFilterList;
import oracle.beam.impexp.common.SecurityPolicy;

/**
 * Example of the import/export feature's part: reads a security policy or a list of
 * security filters from an XML file, prints what it holds and writes it out again as XML.
 * Usage: java -cp CLASSPATH example/SecurityExample.java FILE
 */
public class SecurityExample {

	/**
	 * Reads FILE, prints its content and writes it to standard output as XML.
	 * Exits with 1 where the library refuses the file's content.
	 * @param args the XML file to read
	 * @throws Exception where the file can't be read or written as XML
	 */
	public static void main(String[] args) throws Exception {
		// One context binds both root classes, so the same file argument can hold either a policy
		// or a filter list, and the marshaller below can write either back.
		JAXBContext context = JAXBContext.newInstance(SecurityPolicy.class, SecurityFilterList.class);
		Object read = context.createUnmarshaller().unmarshal(new File(args[0]));
		Object written;
		try {
			// Any root that is not a SecurityPolicy is cast to SecurityFilterList. The library
			// signals refused content with IllegalArgumentException.
			written = read instanceof SecurityPolicy ? policy((SecurityPolicy) read) : filters((SecurityFilterList) read);
		} catch (IllegalArgumentException e) {
			System.err.println(e.getMessage());
			System.exit(1);
			// The compiler does not know System.exit never returns, so without this return,
			// written would not be definitely assigned below.
			return;
		}
		Marshaller marshaller = context.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		marshaller.marshal(written, System.out);
	}

	private static SecurityPolicy policy(SecurityPolicy read) {
		// Grants come before denies because the SecurityPolicy constructor takes the two maps by
		// position in this order, as the tests do too.
		Map<Principal, List<Action>> grants = permissions("grant", read.getGrantPermissionSets());
		Map<Principal, List<Action>> denies = permissions("deny", read.getDenyPermissionSets());
		System.out.println("owner " + read.getOwnerName() + " " + read.getOwnerType());
		SecurityPolicy policy = new SecurityPolicy(Arrays.asList(grants, denies));
		policy.setOwnerName(read.getOwnerName());
		// An absent owner type is left unset instead of being passed on.
		if (read.getOwnerType() != null) {
			policy.setOwnerType(read.getOwnerType());
		}
		return policy;
	}

	private static Map<Principal, List<Action>> permissions(String kind, List<PermissionSet> permissionSets) {
		// The map keeps the file's order for the printout. A principal listed twice keeps its
		// first position, but its actions are replaced by the later set's.
		Map<Principal, List<Action>> permissions = new LinkedHashMap<Principal, List<Action>>();
		for (PermissionSet permissionSet : permissionSets) {
			Principal principal = permissionSet.getPrinciple();
			permissions.put(principal, permissionSet.getActionAsObject());
			// This reads from the map, so after a duplicate principal it prints the latest
			// actions.
			System.out.println(kind + " " + principal.getName() + " " + principal.getType() + " " + permissions.get(principal));
		}
		return permissions;
	}

	private static SecurityFilterList filters(SecurityFilterList read) {
		for (Map.Entry<String, Filter> entry : read.getSecurityFilterMap().entrySet()) {
			System.out.println("role " + entry.getKey() + ": " + entry.getValue().getCondition());
		}
		return read;
	}
}
