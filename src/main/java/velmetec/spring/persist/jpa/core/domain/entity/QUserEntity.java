/*
 * Querydsl path model of UserEntity, with one typed path per mapped field, used to build
 * type-checked queries against USR rows. Fields declared in UserEntity are created with
 * createString under their field names, while the audit and tenant columns inherited from
 * BaseEntity are borrowed from the _super path. The static userEntity instance serves as the
 * default alias, and the constructors build further aliases or joined paths.
 */
package velmetec.spring.persist.jpa.core.domain.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QUserEntity is a Querydsl query type for UserEntity
 */
public class QUserEntity extends EntityPathBase<UserEntity> {

    private static final long serialVersionUID = -943616520L;

    /**
     * Shared default root aliased as userEntity; create another instance when a query needs the
     * same table twice, such as a self-join.
     */
    public static final QUserEntity userEntity = new QUserEntity("userEntity");

    public final QBaseEntity _super = new QBaseEntity(this);

    /**
     * Each path type follows its UserEntity field type.
     */
    public final StringPath acctExpYn = createString("acctExpYn");

    public final StringPath acctLckdYn = createString("acctLckdYn");

    public final StringPath coCd = createString("coCd");

    public final StringPath deptCd = createString("deptCd");

    public final StringPath eml = createString("eml");

    public final StringPath emlRcptYn = createString("emlRcptYn");

    public final StringPath empNo = createString("empNo");

    public final StringPath fax = createString("fax");

    public final StringPath homeScrTypCcd = createString("homeScrTypCcd");

    public final StringPath jobtitCcd = createString("jobtitCcd");

    /**
     * A string path because the entity stores login times as text, so comparisons on it are
     * textual rather than chronological.
     */
    public final StringPath lastLoginDttm = createString("lastLoginDttm");

    public final StringPath lastLoginIp = createString("lastLoginIp");

    public final StringPath loginCertSgnVal = createString("loginCertSgnVal");

    public final StringPath mob = createString("mob");

    /**
     * Taken from _super so the inherited column is the same path object the BaseEntity model
     * exposes.
     */
    public final DateTimePath<java.util.Date> modDttm = _super.modDttm;

    public final StringPath modrId = _super.modrId;

    public final StringPath portlUsrTypCcd = createString("portlUsrTypCcd");

    public final StringPath posiCcd = createString("posiCcd");

    public final StringPath preLoginDttm = createString("preLoginDttm");

    public final StringPath preLoginIp = createString("preLoginIp");

    public final StringPath pwd = createString("pwd");

    public final StringPath pwdChgDttm = createString("pwdChgDttm");

    public final StringPath pwdChgReqdYn = createString("pwdChgReqdYn");

    public final StringPath pwdInitYn = createString("pwdInitYn");

    /**
     * Textual as well: ordering by this path compares characters, so a count of "9" sorts after
     * "10".
     */
    public final StringPath pwdInperrCnt = createString("pwdInperrCnt");

    public final DateTimePath<java.util.Date> regDttm = _super.regDttm;

    public final StringPath regrId = _super.regrId;

    public final StringPath rmk = _super.rmk;

    public final StringPath smsRcptYn = createString("smsRcptYn");

    public final StringPath sts = _super.sts;

    public final StringPath tel = createString("tel");

    public final StringPath tenId = _super.tenId;

    public final StringPath tmzCcd = createString("tmzCcd");

    public final StringPath useYn = createString("useYn");

    public final StringPath usrId = createString("usrId");

    public final StringPath usrNm = createString("usrNm");

    public final StringPath usrNmEn = createString("usrNmEn");

    /**
     * Mirrors a field that UserEntity maps read-only onto the same column as portlUsrTypCcd, so
     * filtering on either path hits PORTL_USR_TYP_CCD.
     */
    public final StringPath usrTypCcd = createString("usrTypCcd");

    public final StringPath vdCd = createString("vdCd");

    public QUserEntity(String variable) {
        super(UserEntity.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Reuses the type and metadata of a given path, for example a join target, instead of starting
     * a new variable.
     */
    public QUserEntity(Path<? extends UserEntity> path) {
        super(path.getType(), path.getMetadata());
    }

    public QUserEntity(PathMetadata metadata) {
        super(UserEntity.class, metadata);
    }

}
