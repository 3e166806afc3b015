package oracle.beam.impexp.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import oracle.beam.config.model.security.Action;
import oracle.beam.config.model.security.Principal;
import oracle.beam.config.model.security.PrincipalType;

/**
 * XMLBean class for import/export feature. This class is for represeting the
 * security policy model object. @local class
 * 
 * 
 * 
 */
@XmlRootElement(name = "securityPolicy")
@XmlAccessorType(value = XmlAccessType.FIELD)
public class SecurityPolicy {

	/**
	 * 
	 * Constructor of SecurityPolicy for XMLBeans
	 * @see oracle.beam.config.model.security.Principal 
	 */
	public SecurityPolicy() {

	}

	/**
	 * Constructor of SecurityPolicy mainly for export/import feature
	 * 
	 * @param permissions
	 *            List<Map<Principal, List<Action>>> represents the grant/deny
	 *            permission mappings.
	 * @see oracle.beam.config.model.security.Principal
	 * @see oracle.beam.config.model.security.Principal
	 */
	public SecurityPolicy(List<Map<Principal, List<Action>>> permissions) {
		// Null or empty input leaves both lists empty.
		if (permissions==null ||( permissions != null && permissions.size() == 0))
			return; 
		// Index 0 holds the grant map and index 1 the deny map; any later entries are ignored.
		Map<Principal, List<Action>> perms = permissions.get(0);
		for (Principal principal : perms.keySet()) {
			
			// PermissionSet throws here if a principal's name is null or empty.
			addGrantPermissionSet(new PermissionSet(principal.getName(),
					principal.getType().name(), perms.get(principal)));
		}
		// One map means grants only.
		if (permissions.size() == 1)
			return;
		perms = permissions.get(1);
		for (Principal principal : perms.keySet()) {
			
			addDenyPermissionSet(new PermissionSet(principal.getName(),
					principal.getType().name(), perms.get(principal)));
		}
	}

	
	@XmlElementWrapper(name = "grantPermissionSetList")
	@XmlElement(name = "grantPermissionSet")
	List<PermissionSet> grantPermissionSets = new ArrayList<PermissionSet>();

	@XmlElementWrapper(name = "denyPermissionSetList")
	@XmlElement(name = "denyPermissionSet")
	List<PermissionSet> denyPermissionSets = new ArrayList<PermissionSet>();

	/**
	 * With FIELD access these are bound as elements too.
	 */
	String ownerName;
	String ownerType;

	/**
	 * Add a PermissionSet for grant policy 
	 * @param permissionSet oracle.beam.impexp.common.PermissionSet 
	 * @return boolean
	 * @see oracle.beam.impexp.common.PermissionSet
	 */
	public boolean addGrantPermissionSet(PermissionSet permissionSet) {

		// At most one grant set per principal: a matching set is removed and the new one appended
		// at the end. The break right after removal is required, since continuing the loop over a
		// modified list throws ConcurrentModificationException.
		for (PermissionSet ps : grantPermissionSets) {
			if (ps.getPrinciple().equals(permissionSet.getPrinciple())) {
				if (!removeGrantPermissionSet(ps)) {
					return false;
				}
				break;
			}
		}
		grantPermissionSets.add(permissionSet);
		return true;
	}

	/**
	 * Remove PermissionSet from grant policy 
	 * @param permissionSet - oracle.beam.impexp.common.PermissionSet 
	 * @return boolean - the removal if succeed 
	 * @see oracle.beam.impexp.common.PermissionSet
	 */
	public boolean removeGrantPermissionSet(PermissionSet permissionSet) {
		// Matches by principal only, so the actions of the argument do not matter; returning right
		// after remove keeps the loop from iterating a modified list.
		for (PermissionSet ps : grantPermissionSets) {
			if (ps.getPrinciple().equals(permissionSet.getPrinciple())) {
				grantPermissionSets.remove(ps);
				return true;
			}
		}
		return false;
	}

	/**
	 * Add PermissionSet object into the deny policy
	 * @param permissionSet oracle.beam.impexp.common.PermissionSet  
	 * @return boolean 
	 * @see oracle.beam.impexp.common.PermissionSet
	 */
	public boolean addDenyPermissionSet(PermissionSet permissionSet) {
		// Same replacement rule as for grants, applied to the deny list.
		for (PermissionSet ps : denyPermissionSets) {
			if (ps.getPrinciple().equals(permissionSet.getPrinciple())) {
				if (!removeDenyPermissionSet(ps))
					return false;
				break;
			}
		}
		denyPermissionSets.add(permissionSet);
		return true;
	}

	/**
	 * Remove a PermissionSet from the deny policy
	 * @param permissionSet oracle.beam.impexp.common.PermissionSet
	 * @return boolean
	 * @see oracle.beam.impexp.common.PermissionSet 
	 */
	public boolean removeDenyPermissionSet(PermissionSet permissionSet) {
		for (PermissionSet ps : denyPermissionSets) {
			if (ps.getPrinciple().equals(permissionSet.getPrinciple())) {
				denyPermissionSets.remove(ps);
				return true;
			}
		}
		return false;
	}

	/**
	 * Set a list of PermissionSet for grants
	 * @param permissionSets List
	 * @see oracle.beam.impexp.common.PermissionSet
	 */
	public void setGrantPermissionSets(List<PermissionSet> permissionSets) {
		// Keeps the given list itself; a null list makes later add and remove calls throw.
		this.grantPermissionSets = permissionSets;
	}

	/**
	 * Get all the grant permissions in list 
	 * @return List
	 * @see oracle.beam.impexp.common.PermissionSet
	 */
	public List<PermissionSet> getGrantPermissionSets() {
		// The live list; changes to it change this policy.
		return this.grantPermissionSets;
	}

	/**
	 * Set the Deny permission set using a list of PermissionSet
	 * @param denyPermissionSets List
	 * @see oracle.beam.impexp.common.PermissionSet
	 */
	public void setDenyPermissionSets(List<PermissionSet> denyPermissionSets) {
		this.denyPermissionSets = denyPermissionSets;
	}

	/**
	 * Get all the deny permission as list 
	 * @return List
	 * @see oracle.beam.impexp.common.PermissionSet
	 */
	public List<PermissionSet> getDenyPermissionSets() {
		return this.denyPermissionSets;
	}

	/**
	 * Set the owner name for the security policy object 
	 * @param ownerName String
	 */
	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}
	
	/**
	 * Return the owner name 
	 * @return String
	 */
	public String getOwnerName() {
		return this.ownerName;
	}

	/** 
	 * Set the Owner Type @ PrincipalType 
	 * @param ownerType String
	 * @see oracle.beam.config.model.security.Principal
	 * @see oracle.beam.config.model.security.PrincipalType
	 */
	public void setOwnerType(String ownerType) {
		// Only PrincipalType names are accepted; any other name throws IllegalArgumentException
		// from valueOf itself.
		if (PrincipalType.valueOf(ownerType) == null) {
			throw new IllegalArgumentException("invalid value for " + ownerType); 
		}
		this.ownerType = ownerType;
	}

	/**
	 * Return the owner type as String 
	 * @return String
	 */
	public String getOwnerType() {
		return this.ownerType;
	}

}
