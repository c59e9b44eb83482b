package velmetec.spring.persist.jpa.core.domain.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Transient;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.data.domain.Persistable;

import velmetec.spring.jpa.persist.data.SessionData;
import velmetec.spring.jpa.persist.data.SpringSessionData;

/**
 * 서비스 수행을 위한 기반 엔터티<br>
 * 모든 엔터티는 BaseEntity를 상속하며 다음의 속성을 가진다.<br>
 * <ul>
 * <li> TEN_ID 		: 테넌트 ID </li>
 * <li> REGR_ID 	: 등록자 ID </li>
 * <li> REG_DTTM 	: 등록일시 </li>
 * <li> MODR_ID 	: 수정자 ID </li>
 * <li> MOD_DTTM 	: 수정일시 </li>
 * <li> RMK 		: 기타정보 </li>
 * <li> STS 		: 데이터 상태 </li>
 * </ul>
 */
@MappedSuperclass
public abstract class BaseEntity implements Persistable, Serializable {

	/** Serial Version UID */
	private static final long serialVersionUID = -4656212249825754288L;
	/** 세션데이터 */
	@Transient
	private transient SessionData sessionData	= new SpringSessionData();
	/** 테넌트 ID */
	@Id @Column(name="TEN_ID", updatable=false, length=18) 	
	private String tenId;
	/** 등록자 ID */
	@Column(name="REGR_ID", updatable=false, length=50) 	
	protected String regrId;
	/** 등록일시 */
	@Column(name="REG_DTTM", updatable=false) 				
	protected Date regDttm;
	/** 수정자 ID */
	@Column(name="MODR_ID", insertable=false, length=50) 	
	protected String modrId;
	/** 수정일시 */
	@Column(name="MOD_DTTM", insertable=false) 				
	protected Date modDttm;
	/** 기타정보 */
	@Column(name="RMK", length=1000) 							
	protected String rmk;
	/** 데이터 상태 */
	@Column(name="STS", length=1) 							
	protected String sts;
	
	/** 
	 * Insert 메소드를 수행할 경우 등록자 정보 셋팅 
	 */
	@PrePersist public void prePersist() {
		// Runs only on insert, so every new entity is stamped. An empty status, null or "",
		// becomes "C"; a status set before the first save is kept.
		if ( ObjectUtils.isEmpty(this.sts) ) {
			this.sts		= "C";
		}
		// tenId is the @Id, is not updatable and has no setter, so this is the only place it
		// gets a value.
		this.tenId		= getSessionData().getSessionTenant();
		this.regrId 	= getSessionData().getSessionUser();
		this.regDttm 	= getSessionData().newDate();	
	}
	/** Update 메소드를 수행할 경우 수정자 정보 셋팅 */
	@PreUpdate public void preUpdate() {
		// Runs on every update. modrId and modDttm are not insertable, so only updates ever write
		// them.
		this.modrId  = getSessionData().getSessionUser();
		this.modDttm = getSessionData().newDate();
	}

	/** 데이터 상태가 등록상태인지 반환 */
	@Override
	public boolean isNew() {
		// True while the tenant part of the key is empty: only prePersist and a loaded row fill it,
		// so Spring Data sees the entity as existing from its first save on, whatever its status.
		return ObjectUtils.isEmpty(this.tenId);
	}
	
	/** 데이터 상태값 업데이트 */
	public void updateSts(String sts) {
		this.sts = sts;
	}
	
	/** 테넌트 ID 반환 */
	public String getTenId() {
		return tenId;
	}
	/** 등록자 ID 반환 */
	public String getRegrId() {
		return regrId;
	}
	/** 등록일시 반환	*/
	public Date getRegDttm() {
		return regDttm;
	}
	/** 수정자 ID 반환	*/
	public String getModrId() {
		return modrId;
	}
	/** 수정일시 반환	*/
	public Date getModDttm() {
		return modDttm;
	}
	/** 기타정보	*/
	public String getRmk() {
		return rmk;
	}
	/** 데이터 상태	*/
	public String getSts() {
		return sts;
	}
	/**
	 * 세션데이터를 반환
	 */
	protected SessionData getSessionData() {
		// The field is both @Transient and transient, so it is neither stored nor serialized.
		return sessionData;
	}	
}
