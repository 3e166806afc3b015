/*
 * Checks PermissionSet's constructor and equality: an empty principal name or unknown principal
 * type must throw IllegalArgumentException, and action order must not change equals or hashCode.
 */
package oracle.beam.impexp.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;

import oracle.beam.config.model.security.Action;

import org.junit.Test;

/**
 * The rules a PermissionSet keeps: a named principal of a known type, and actions in any order.
 */
public class PermissionSetTest {

	@Test
	public void emptyNameAndUnknownTypeAreRefused() {
		try {
			new PermissionSet("", "USER", Arrays.asList(Action.READ));
			fail("an empty principal name was taken");
		} catch (IllegalArgumentException expected) {
			assertEquals("Principal name should not be empty", expected.getMessage());
		}
		try {
			// For an unknown type only the exception type is checked, not its message.
			new PermissionSet("alice", "TEAM", Arrays.asList(Action.READ));
			fail("principal type TEAM was taken");
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void actionsInAnotherOrderAreEqual() {
		PermissionSet readWrite = new PermissionSet("alice", "USER", Arrays.asList(Action.READ, Action.WRITE));
		PermissionSet writeRead = new PermissionSet("alice", "USER", Arrays.asList(Action.WRITE, Action.READ));
		assertEquals(readWrite, writeRead);
		// Equal sets need equal hash codes, or hashed collections would keep both.
		assertEquals(readWrite.hashCode(), writeRead.hashCode());
	}
}
