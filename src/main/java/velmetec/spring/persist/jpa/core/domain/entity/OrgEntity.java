package velmetec.spring.persist.jpa.core.domain.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

import velmetec.spring.persist.jpa.core.domain.entity.key.OrgEntity_PK;

/**
 * 조직 마스터
 */
@Entity
@IdClass(OrgEntity_PK.class)
@Table(name="LOGIC_ORG") 
public class OrgEntity extends BaseEntity {
	
	/** Serial Version UID */
	private static final long serialVersionUID = 4154769565703087509L;
	
	/** 조직 구분 코드 */
	@Id @Column(name="LOGIC_ORG_TYP_CCD") 		
	private String logicOrgTypCcd;
	/** 조직 코드 */
	@Id @Column(name="LOGIC_ORG_CD") 			
	private String logicOrgCd;
	/** 조직 명 */
	@Column(name="LOGIC_ORG_NM") 				
	private String logicOrgNm;
	/** 조직 명(영문) */
	@Column(name="LOGIC_ORG_NM_EN")
	private String logicOrgNmEn;
	/** 기업 번호>법인번호 */
	@Column(name="CORPNO") 						
	private String corpno;
	/** 사업자(통합)번호 */
	@Column(name="BIZREGNO") 					
	private String bizregno;
	/** 국가 코드 */
	@Column(name="CTRY_CCD") 					
	private String ctryCcd;
	/** 시도/행정 코드 */
	@Column(name="CITY_CCD") 					
	private String cityCcd;
	/** 주소 */
	@Column(name="ADDR") 						
	private String addr;
	/** 주소(영문) */
	@Column(name="ADDR_EN") 					
	private String addrEn;
	/** CEO */
	@Column(name="CEO_NM") 						
	private String ceoNm;
	/** CEO (영문) */
	@Column(name="CEO_NM_EN") 					
	private String ceoNmEn;
	/** 대표전화 */
	@Column(name="TEL") 						
	private String tel;
	/** 통화코드 */
	@Column(name="CUR_CCD") 					
	private String curCcd;
	/** 언어코드 */
	@Column(name="LANG_CCD") 					
	private String langCcd;
	/** 우편번호 */
	@Column(name="ZIPCD") 						
	private String zipcd;
	/** 업종코드 */
	@Column(name="IND") 						
	private String ind;
	/** 업태코드 */
	@Column(name="BIZTYP") 						
	private String biztyp;
	/** 사용여부 */
	@Column(name="USE_YN") 						
	private String useYn;
	/** 상위 조직 코드 */
	@Column(name="PARNODE_LOGIC_ORG_CD") 		
	private String parnodeLogicOrgCd;
	/** ERP 조직 코드 */
	@Column(name="ORG_CD") 						
	private String orgCd;
	/** 시간대 코드 */
	@Column(name="TMZ_CCD") 					
	private String tmzCcd;
	
	/** 개체 식별자 반환*/
	@Override
	public Object getId() {
		// Builds a new key on each call from tenId, org type code and org code. tenId is null
		// until prePersist, because BaseEntity offers no setter for it.
		return new OrgEntity_PK(this.getTenId(),this.getLogicOrgTypCcd() , this.getLogicOrgCd()); 
	}

	/** 조직 구분 코드 반환*/
	public String getLogicOrgTypCcd() {
		return logicOrgTypCcd;
	}
	/** 조직 구분 코드 설정*/	
	public void setLogicOrgTypCcd(String logicOrgTypCcd) {
		// This is part of the composite key with tenId and logicOrgCd, so changing it changes the
		// value getId() returns.
		this.logicOrgTypCcd = logicOrgTypCcd;
	}
	
	/** 조직 코드 반환*/	
	public String getLogicOrgCd() {
		return logicOrgCd;
	}
	/** 조직 코드 설정*/	
	public void setLogicOrgCd(String logicOrgCd) {
		// This is part of the composite key. It is a separate column from orgCd, which holds the
		// ERP code.
		this.logicOrgCd = logicOrgCd;
	}
	/** 조직 명 반환*/	
	public String getLogicOrgNm() {
		return logicOrgNm;
	}
	/** 조직 명 설정*/	
	public void setLogicOrgNm(String logicOrgNm) {
		this.logicOrgNm = logicOrgNm;
	}
	/** 조직 명(영문) 반환*/
	public String getLogicOrgNmEn() {
		return logicOrgNmEn;
	}
	/** 조직 명(영문) 설정*/
	public void setLogicOrgNmEn(String logicOrgNmEn) {
		this.logicOrgNmEn = logicOrgNmEn;
	}
	/** 기업번호 반환*/
	public String getCorpno() {
		return corpno;
	}
	/** 기업번호 설정*/
	public void setCorpno(String corpno) {
		this.corpno = corpno;
	}
	/** 사업자번호 반환*/
	public String getBizregno() {
		return bizregno;
	}
	/** 사업자번호 설정*/
	public void setBizregno(String bizregno) {
		this.bizregno = bizregno;
	}
	/** 국가 코드 반환*/
	public String getCtryCcd() {
		return ctryCcd;
	}
	/** 국가 코드 설정*/
	public void setCtryCcd(String ctryCcd) {
		this.ctryCcd = ctryCcd;
	}
	/** 시도/행정 코드 반환*/
	public String getCityCcd() {
		return cityCcd;
	}
	/** 시도/행정 코드 설정*/
	public void setCityCcd(String cityCcd) {
		this.cityCcd = cityCcd;
	}
	/** 주소 반환*/
	public String getAddr() {
		return addr;
	}
	/** 주소 설정*/
	public void setAddr(String addr) {
		this.addr = addr;
	}
	/** 주소(영문) 반환*/
	public String getAddrEn() {
		return addrEn;
	}
	/** 주소(영문) 설정*/
	public void setAddrEn(String addrEn) {
		this.addrEn = addrEn;
	}
	/** CEO 반환*/	
	public String getCeoNm() {
		return ceoNm;
	}
	/** CEO 설정*/	
	public void setCeoNm(String ceoNm) {
		this.ceoNm = ceoNm;
	}
	/** CEO(영문) 반환*/	
	public String getCeoNmEn() {
		return ceoNmEn;
	}
	/** CEO(영문) 설정*/	
	public void setCeoNmEn(String ceoNmEn) {
		this.ceoNmEn = ceoNmEn;
	}
	/** 대표전화 반환*/	
	public String getTel() {
		return tel;
	}
	/** 대표전화 설정*/	
	public void setTel(String tel) {
		this.tel = tel;
	}
	/** 통화 코드 반환*/
	public String getCurCcd() {
		return curCcd;
	}
	/** 통화 코드 설정*/
	public void setCurCcd(String curCcd) {
		this.curCcd = curCcd;
	}
	/** 언어 코드 반환*/	
	public String getLangCcd() {
		return langCcd;
	}
	/** 언어 코드 설정*/	
	public void setLangCcd(String langCcd) {
		this.langCcd = langCcd;
	}
	/** 우편번호 반환*/	
	public String getZipcd() {
		return zipcd;
	}
	/** 우편번호 설정*/	
	public void setZipcd(String zipcd) {
		this.zipcd = zipcd;
	}
	/** 업종 코드 반환*/	
	public String getInd() {
		return ind;
	}
	/** 업종 코드 설정*/	
	public void setInd(String ind) {
		this.ind = ind;
	}
	/** 업태 코드 반환*/	
	public String getBiztyp() {
		return biztyp;
	}
	/** 업태 코드 설정*/	
	public void setBiztyp(String biztyp) {
		this.biztyp = biztyp;
	}
	/** 사용여부 반환*/	
	public String getUseYn() {
		return useYn;
	}
	/** 사용여부 설정*/	
	public void setUseYn(String useYn) {
		// This is a plain String column; nothing here restricts its values.
		this.useYn = useYn;
	}
	/** 상위조직 코드 반환*/	
	public String getParnodeLogicOrgCd() {
		return parnodeLogicOrgCd;
	}
	/** 상위조직 코드 설정*/	
	public void setParnodeLogicOrgCd(String parnodeLogicOrgCd) {
		// The parent is stored as a bare code, not a JPA relation, so nothing here checks that it
		// names an existing org row.
		this.parnodeLogicOrgCd = parnodeLogicOrgCd;
	}
	/** 조직 코드 반환*/	
	public String getOrgCd() {
		return orgCd;
	}
	/** 조직 코드 설정*/	
	public void setOrgCd(String orgCd) {
		// orgCd maps ORG_CD and is not part of the key. Do not confuse it with logicOrgCd.
		this.orgCd = orgCd;
	}
	/** 시간대 코드 반환*/	
	public String getTmzCcd() {
		return tmzCcd;
	}
	/** 시간대 코드 설정*/	
	public void setTmzCcd(String tmzCcd) {
		this.tmzCcd = tmzCcd;
	}	
}
