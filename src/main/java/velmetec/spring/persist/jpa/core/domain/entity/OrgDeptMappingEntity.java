package velmetec.spring.persist.jpa.core.domain.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

import velmetec.spring.persist.jpa.core.domain.entity.key.OrgDeptMappingEntity_PK;

/**
 *	조직 부서 매핑
 */
@Entity
@IdClass(OrgDeptMappingEntity_PK.class)
@Table(name="LOGIC_ORG_DEPT_MAPG")
public class OrgDeptMappingEntity extends BaseEntity {

	/** Serial Version UID */
	private static final long serialVersionUID = 2004742747901971794L;
	
	/** 조직 구분 코드 */
	@Id
	@Column(name="LOGIC_ORG_TYP_CCD")
	private String logicOrgTypCcd;

	/** 조직 코드 */
	@Id
	@Column(name="LOGIC_ORG_CD")
	private String logicOrgCd;

	/** 부서 코드 */
	@Id @Column(name="DEPT_CD") 				
	private String deptCd;			

	/**
	 * 개체 식별자 반환
	 * 복합 키 형식으로 반환 
	 */
	@Override
	public Object getId() {
		// Builds a new key on every call. The arguments are positional: tenant, org type, org
		// code, dept code. Any part not yet set is passed as null; tenId stays null until
		// prePersist runs.
		return new OrgDeptMappingEntity_PK(this.getTenId(),this.getLogicOrgTypCcd() , this.getLogicOrgCd() , this.getDeptCd()); 
	}

	/** 조직 구분 코드 반환 */
	public String getLogicOrgTypCcd() {
		return logicOrgTypCcd;
	}

	/**
	 * 조직 구분 코드 셋팅 
	 * @param logicOrgTypCcd 조직 구분 코드
	 */
	public void setLogicOrgTypCcd(String logicOrgTypCcd) {
		// This is part of the composite key, so changing it changes what getId() returns.
		this.logicOrgTypCcd = logicOrgTypCcd;
	}

	/** 조직 코드 반환 */
	public String getLogicOrgCd() {
		return logicOrgCd;
	}

	/**
	 * 조직 코드 셋팅
	 * @param logicOrgCd 조직 코드
	 */
	public void setLogicOrgCd(String logicOrgCd) {
		this.logicOrgCd = logicOrgCd;
	}

	/** 부서 코드 */
	public String getDeptCd() {
		return deptCd;
	}

	/**
	 * 부서 코드 셋팅
	 * @param deptCd 부서 코드
	 */
	public void setDeptCd(String deptCd) {
		this.deptCd = deptCd;
	}
	
	

}
