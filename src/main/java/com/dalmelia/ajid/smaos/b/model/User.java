package com.dalmelia.ajid.smaos.b.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable user record that exposes only the name, the phone and the nested LoginRecord.
 * toString prints every field and nests LoginRecord's own toString.
 */
public class User implements Serializable {
	private static final long serialVersionUID = 1L;
	
	
	private Integer id;
	
	private String name;
	
	private String identityNo;
	
	private String phone;
	
	private String password;
	
	private Date editTime;
	
	private Date createTime;
	
	private Integer deleted;
	
	private String remark;
	
	
	
	public String getName() {
		return name;
	}
	public String getPhone() {
		return phone;
	}
	
	/**
	 * Returns the nested login record, which is null when none was filled in.
	 */
	public LoginRecord getLoginRecord() 
	{
		return loginRecord;
	}
	
	private LoginRecord loginRecord;
	
	
	@Override
	public String toString() {
		return "User [id=" + id + ", name=" + name + ", identityNo="
				+ identityNo + ", phone=" + phone + ", password=" + password
				+ ", editTime=" + editTime + ", createTime=" + createTime
				+ ", deleted=" + deleted + ", remark=" + remark
				+ ", loginRecord=" + loginRecord + "]";
	}
	
	

}
