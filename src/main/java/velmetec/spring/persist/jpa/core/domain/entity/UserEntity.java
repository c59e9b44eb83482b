/*
 * Maps a user account row: identity, organisation codes, contact details, password and login
 * tracking, and preference codes, plus the tenant and audit columns from BaseEntity. Every field
 * is a plain String, including the date, count and Y/N columns, so any parsing or checking of
 * their contents happens outside this class. No accessors are declared here beyond getId.
 */
package velmetec.spring.persist.jpa.core.domain.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

import velmetec.spring.persist.jpa.core.domain.entity.key.UserEntity_PK;

/**
 * Row of USR keyed through UserEntity_PK. getId returns that key, built from tenId and usrId.
 */
@Entity
@Table(name = "USR")
@IdClass(UserEntity_PK.class)
public class UserEntity extends BaseEntity {

	private static final long serialVersionUID = 7283122543928154691L;

	@Id
    @Column(name = "USR_ID")
    private String usrId;

    @Column(name = "CO_CD")
    private String coCd;

    @Column(name = "USR_NM")
    private String usrNm;

    @Column(name = "USR_NM_EN")
    private String usrNmEn;

    /**
     * Read-only second mapping of PORTL_USR_TYP_CCD: JPA allows one column on two fields only when
     * all but one are neither insertable nor updatable, so changes must go through portlUsrTypCcd.
     */
    @Column(name = "PORTL_USR_TYP_CCD", insertable = false, updatable = false)
    private String usrTypCcd;

    @Column(name = "POSI_CCD")
    private String posiCcd;

    @Column(name = "EMP_NO")
    private String empNo;

    @Column(name = "DEPT_CD")
    private String deptCd;

    @Column(name = "VD_CD")
    private String vdCd;

    @Column(name = "USE_YN")
    private String useYn;

    @Column(name = "MOB")
    private String mob;

    @Column(name = "TEL")
    private String tel;

    @Column(name = "FAX")
    private String fax;

    @Column(name = "EML")
    private String eml;

    @Column(name = "PWD")
    private String pwd;

    @Column(name = "PWD_CHG_DTTM")
    private String pwdChgDttm;

    @Column(name = "PORTL_USR_TYP_CCD")
    private String portlUsrTypCcd;

    @Column(name = "EML_RCPT_YN")
    private String emlRcptYn;

    @Column(name = "SMS_RCPT_YN")
    private String smsRcptYn;

    /**
     * Stored as text, so incrementing the error count means parsing and re-formatting the value.
     */
    @Column(name = "PWD_INPERR_CNT")
    private String pwdInperrCnt;

    @Column(name = "PWD_INIT_YN")
    private String pwdInitYn;

    /**
     * Login timestamps are kept as strings, not Date, so their format is whatever the writer
     * supplies.
     */
    @Column(name = "LAST_LOGIN_DTTM")
    private String lastLoginDttm;

    @Column(name = "LAST_LOGIN_IP")
    private String lastLoginIp;

    @Column(name = "ACCT_EXP_YN")
    private String acctExpYn;

    @Column(name = "ACCT_LCKD_YN")
    private String acctLckdYn;

    @Column(name = "PWD_CHG_REQD_YN")
    private String pwdChgReqdYn;

    @Column(name = "PRE_LOGIN_DTTM")
    private String preLoginDttm;

    @Column(name = "PRE_LOGIN_IP")
    private String preLoginIp;

    @Column(name = "TMZ_CCD")
    private String tmzCcd;

    @Column(name = "HOME_SCR_TYP_CCD")
    private String homeScrTypCcd;

    @Column(name = "JOBTIT_CCD")
    private String jobtitCcd;

    @Column(name = "LOGIN_CERT_SGN_VAL")
    private String loginCertSgnVal;

    @Override
    public Object getId() {
        return new UserEntity_PK(getTenId(), usrId);
    }
}
