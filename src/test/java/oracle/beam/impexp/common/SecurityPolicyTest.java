/*
 * Builds one policy with two grants and one deny, owned by a USER, then checks its XML export, its
 * import back through JAXB, the add and remove methods for grant and deny sets, and that an
 * unknown owner type is refused. policy() and write() give each test a fresh policy and its
 * unformatted XML.
 */
package oracle.beam.impexp.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;

import oracle.beam.config.model.security.Action;
import oracle.beam.config.model.security.Principal;
import oracle.beam.config.model.security.PrincipalType;

import org.junit.Test;

/**
 * Export, import and editing of a SecurityPolicy, through JAXB as the import/export feature uses it.
 */
public class SecurityPolicyTest {

	private static SecurityPolicy policy() {
		Map<Principal, List<Action>> grants = new HashMap<Principal, List<Action>>();
		grants.put(new Principal("alice", PrincipalType.USER), Arrays.asList(Action.READ, Action.WRITE));
		grants.put(new Principal("analysts", PrincipalType.GROUP), Arrays.asList(Action.READ));
		Map<Principal, List<Action>> denies = new HashMap<Principal, List<Action>>();
		denies.put(new Principal("guest", PrincipalType.ROLE), Arrays.asList(Action.DELETE));
		// The first map becomes the grant sets and the second the deny sets, as the export test
		// confirms.
		SecurityPolicy policy = new SecurityPolicy(Arrays.asList(grants, denies));
		policy.setOwnerName("admin");
		policy.setOwnerType("USER");
		return policy;
	}

	private static String write(SecurityPolicy policy) throws Exception {
		StringWriter out = new StringWriter();
		JAXBContext.newInstance(SecurityPolicy.class).createMarshaller().marshal(policy, out);
		return out.toString();
	}

	@Test
	public void exportWritesGrantsDeniesAndOwner() throws Exception {
		String xml = write(policy());
		assertTrue(xml, xml.contains("<securityPolicy>"));
		// The two grants come from a HashMap, so their order is not fixed; the regex only counts
		// two grantPermissionSet elements in a row, the reluctant .*? ending each at its own
		// closing tag. Without DOTALL it needs the XML on one line, which the unformatted output
		// gives.
		assertTrue(xml, xml.matches(".*<grantPermissionSetList>(<grantPermissionSet>.*?</grantPermissionSet>){2}</grantPermissionSetList>.*"));
		assertTrue(xml, xml.contains("<denyPermissionSetList><denyPermissionSet><name>guest</name><type>ROLE</type><actions>DELETE</actions></denyPermissionSet></denyPermissionSetList>"));
		assertTrue(xml, xml.contains("<ownerName>admin</ownerName><ownerType>USER</ownerType>"));
	}

	@Test
	public void importReadsBackPrincipalsActionsAndOwner() throws Exception {
		SecurityPolicy read = (SecurityPolicy) JAXBContext.newInstance(SecurityPolicy.class)
				.createUnmarshaller().unmarshal(new StringReader(write(policy())));
		// Grants are keyed by principal so the checks don't depend on read order; lookups work
		// because Principal equality is on name and type.
		Map<Principal, List<Action>> grants = new HashMap<Principal, List<Action>>();
		for (PermissionSet ps : read.getGrantPermissionSets()) {
			grants.put(ps.getPrinciple(), ps.getActionAsObject());
		}
		assertEquals(2, grants.size());
		assertEquals(Arrays.asList(Action.READ, Action.WRITE), grants.get(new Principal("alice", PrincipalType.USER)));
		assertEquals(Arrays.asList(Action.READ), grants.get(new Principal("analysts", PrincipalType.GROUP)));
		PermissionSet deny = read.getDenyPermissionSets().get(0);
		assertEquals(new Principal("guest", PrincipalType.ROLE), deny.getPrinciple());
		assertEquals(Arrays.asList(Action.DELETE), deny.getActionAsObject());
		assertEquals("admin", read.getOwnerName());
		assertEquals("USER", read.getOwnerType());
	}

	@Test
	public void editReplacesTheSetOfAPrincipalAndRemovesIt() {
		SecurityPolicy policy = policy();
		PermissionSet alice = new PermissionSet("alice", "USER", Arrays.asList(Action.DELETE));
		// Alice already has a grant, so the count staying at 2 shows the add replaces her set
		// instead of appending a second one.
		assertTrue(policy.addGrantPermissionSet(alice));
		assertEquals(2, policy.getGrantPermissionSets().size());
		assertTrue(policy.getGrantPermissionSets().contains(alice));
		PermissionSet guest = new PermissionSet("guest", "ROLE", Arrays.asList(Action.READ));
		assertTrue(policy.addDenyPermissionSet(guest));
		assertEquals(Arrays.asList(guest), policy.getDenyPermissionSets());

		// With null actions the removal is expected to match on principal name and type alone;
		// analysts exists only as a GROUP, so ROLE finds nothing.
		assertTrue(policy.removeGrantPermissionSet(new PermissionSet("alice", "USER", null)));
		assertFalse(policy.removeGrantPermissionSet(new PermissionSet("analysts", "ROLE", null)));
		assertEquals(1, policy.getGrantPermissionSets().size());
		assertTrue(policy.removeDenyPermissionSet(new PermissionSet("guest", "ROLE", null)));
		// The guest set was just removed, so a second removal returns false.
		assertFalse(policy.removeDenyPermissionSet(guest));
	}

	@Test
	public void unknownOwnerTypeIsRefused() {
		try {
			policy().setOwnerType("NOBODY");
			fail("owner type NOBODY was taken");
		} catch (IllegalArgumentException expected) {
		}
	}
}
