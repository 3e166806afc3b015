/*
 * Holds one principal's name, principal type and action list for XML import and export, keeping
 * the actions as one comma-separated string. The typed constructor checks the name and type and
 * joins the actions with fromActionAsObject. getActionAsObject splits that string back into a
 * list, and getPrinciple builds a Principal from the stored name and type. equals and hashCode
 * compare actions as sorted lists, so the order of actions does not matter.
 */
package oracle.beam.impexp.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import oracle.beam.config.model.security.Action;
import oracle.beam.config.model.security.Principal;
import oracle.beam.config.model.security.PrincipalType;

@XmlRootElement(name="permissionSet")
@XmlAccessorType(value = XmlAccessType.FIELD)
/**
 * XMLBean class for import/export feature. This class represents a principal and its actions
 * within a security policy.
 * @local class 
 * 
 *
 */
public class PermissionSet {
	/**
	 * Constructor for PermissionSet 
	 * @param roleName   String represents role/group or user's name
	 * @param type  String represents Principal Type 
	 * @param actions List<Action> repsesents a list of actions in @link{Action}
	 * @local contructor
	 */
	public PermissionSet(String roleName, String type, List<Action> actions) {
		// A null or empty name is rejected before anything else is stored.
		if(roleName!= null && !roleName.isEmpty()) {
			this.name = roleName ;
		} else {
			throw new IllegalArgumentException("Principal name should not be empty") ;
		}
		// The result is discarded; the call only checks that the type names a PrincipalType,
		// failing on unknown or null text.
		PrincipalType.valueOf(type) ; 
		this.type = type ;
		this.actions = fromActionAsObject(actions) ;
	}
	
	public PermissionSet() {}

	private String name ;
	private String type ; 

	private String actions ;

	public void setName(String roleName) {
		this.name = roleName ;
	}
	
	public String getName() {
		return this.name ;  
	}
	
	/**
	 * A new Principal is built on each call, so a missing or unknown type fails here rather than
	 * when it is set.
	 */
	public Principal getPrinciple() {
		return new Principal(this.name, PrincipalType.valueOf(this.type)) ;
	}
	
	public void setActions(String actions) {
		this.actions = actions ;
	}
	
	public String getActions() {
		return this.actions ; 
	} 
	
	public List<Action> getActionAsObject(){
		List<Action> ret = new ArrayList<Action>() ;
		// A null or empty string gives an empty list. Each comma-separated piece goes to
		// Action.valueOf unchanged, so spaces around names are not trimmed.
		if(this.actions!=null && this.actions.length() > 0) {
			String[] actionNames = this.actions.split(",") ;
			for(String s: actionNames) {
				ret.add(Action.valueOf(s)) ;
			}
		}
		return ret; 
	}
	
	private String fromActionAsObject(List<Action> actions) {
		if(actions != null && actions.size()>0) {
			int seq = 0 ; 
			StringBuffer buffer = new StringBuffer() ;
			for(Action action :actions) {
				buffer.append(action.toString()) ;
				// The comma goes after every item except the last, so actions X and Y give "X,Y".
				if(seq != actions.size() - 1) {
					buffer.append(",") ;
				}
				seq++; 
			}
			return buffer.toString() ;
		} else {
			return "" ;
		}
	}
	
	 
    public boolean equals(Object object) {
    	if(this == object) return true; 
    	
        if(!(object instanceof PermissionSet))
            return false;
        PermissionSet other = (PermissionSet)object;
        
        if(this.name == null ? other.name != null : !this.name.equals(other.name))
            return false;
        if(this.type == null ? other.type != null : !this.type.equals(other.type))
            return false;
        
        List<Action> otherActionsObject = other.getActionAsObject() ;
        List<Action> actionsObject = this.getActionAsObject() ;
        
        // With both lists sorted, "X,Y" equals "Y,X". Duplicates still count, so "X,X" differs
        // from "X".
        Collections.sort(otherActionsObject) ;
        Collections.sort(actionsObject) ;
        return actionsObject.equals(otherActionsObject) ;
    }
    
    public int hashCode() {
        int PRIME = 37;
        int result = 1;
        result = PRIME * result + (this.name == null ? 0 : this.name.hashCode());
        result = PRIME * result + (this.type == null ? 0 : this.type.hashCode());
        List<Action> actionsObject = this.getActionAsObject() ;
        // This is sorted in the same way as in equals, so equal sets give equal hashes.
        Collections.sort(actionsObject) ;
        result = PRIME * result + actionsObject.hashCode();
        return result;
    }
}
