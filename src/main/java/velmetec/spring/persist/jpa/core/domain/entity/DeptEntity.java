package velmetec.spring.persist.jpa.core.domain.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

import velmetec.spring.persist.jpa.core.domain.entity.key.DeptEntity_PK;

/**
 * 부서 마스터
 */
@Entity
@IdClass(DeptEntity_PK.class)
@Table(name="DEPT")
public class DeptEntity extends BaseEntity {

	/** Serial Version UID */
	private static final long serialVersionUID = 5183372460372839144L;

	/** 부서 코드 */
	@Id @Column(name="DEPT_CD")
	private String deptCd;
	/** 부서 명 */
	@Column(name="DEPT_NM")
	private String deptNm;
	/** 부서 명(영문) */
	@Column(name="DEPT_NM_EN")
	private String deptNmEn;
	/** 상위 부서 코드 */
	@Column(name="PAR_DEPT_CD")
	private String parDeptCd;
	/** 사용여부 */
	@Column(name="USE_YN")
	private String useYn;

	/** 개체 식별자 반환*/
	@Override
	public Object getId() {
		return new DeptEntity_PK(this.getTenId(), this.getDeptCd());
	}

	/** 부서 코드 반환*/
	public String getDeptCd() {
		return deptCd;
	}
	/** 부서 코드 설정*/
	public void setDeptCd(String deptCd) {
		this.deptCd = deptCd;
	}
	/** 부서 명 반환*/
	public String getDeptNm() {
		return deptNm;
	}
	/** 부서 명 설정*/
	public void setDeptNm(String deptNm) {
		this.deptNm = deptNm;
	}
	/** 부서 명(영문) 반환*/
	public String getDeptNmEn() {
		return deptNmEn;
	}
	/** 부서 명(영문) 설정*/
	public void setDeptNmEn(String deptNmEn) {
		this.deptNmEn = deptNmEn;
	}
	/** 상위 부서 코드 반환*/
	public String getParDeptCd() {
		return parDeptCd;
	}
	/** 상위 부서 코드 설정*/
	public void setParDeptCd(String parDeptCd) {
		this.parDeptCd = parDeptCd;
	}
	/** 사용여부 반환*/
	public String getUseYn() {
		return useYn;
	}
	/** 사용여부 설정*/
	public void setUseYn(String useYn) {
		this.useYn = useYn;
	}
}
