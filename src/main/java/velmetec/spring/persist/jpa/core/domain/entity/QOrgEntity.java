/*
 * Querydsl path type for OrgEntity, with a string path for each of its columns; the key paths are
 * tenId, logicOrgTypCcd and logicOrgCd, and the audit and tenant paths are taken from _super so
 * they share this alias. Fields are listed alphabetically, so inherited ones sit between the
 * entity's own.
 */
package velmetec.spring.persist.jpa.core.domain.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QOrgEntity is a Querydsl query type for OrgEntity
 */
public class QOrgEntity extends EntityPathBase<OrgEntity> {

    private static final long serialVersionUID = 452081725L;

    /**
     * Default alias orgEntity; a self-join over the hierarchy needs a second instance such as new
     * QOrgEntity("parent"), after which parent.logicOrgCd.eq(orgEntity.parnodeLogicOrgCd) finds
     * each organization's parent.
     */
    public static final QOrgEntity orgEntity = new QOrgEntity("orgEntity");

    /**
     * Declared before every inherited field because their initializers read it in declaration
     * order.
     */
    public final QBaseEntity _super = new QBaseEntity(this);

    public final StringPath addr = createString("addr");

    public final StringPath addrEn = createString("addrEn");

    public final StringPath bizregno = createString("bizregno");

    public final StringPath biztyp = createString("biztyp");

    public final StringPath ceoNm = createString("ceoNm");

    public final StringPath ceoNmEn = createString("ceoNmEn");

    public final StringPath cityCcd = createString("cityCcd");

    public final StringPath corpno = createString("corpno");

    public final StringPath ctryCcd = createString("ctryCcd");

    public final StringPath curCcd = createString("curCcd");

    public final StringPath ind = createString("ind");

    public final StringPath langCcd = createString("langCcd");

    public final StringPath logicOrgCd = createString("logicOrgCd");

    public final StringPath logicOrgNm = createString("logicOrgNm");

    public final StringPath logicOrgNmEn = createString("logicOrgNmEn");

    public final StringPath logicOrgTypCcd = createString("logicOrgTypCcd");

    //inherited
    public final DateTimePath<java.util.Date> modDttm = _super.modDttm;

    //inherited
    public final StringPath modrId = _super.modrId;

    /**
     * Maps the ORG_CD column, a code separate from the logicOrgCd key path.
     */
    public final StringPath orgCd = createString("orgCd");

    public final StringPath parnodeLogicOrgCd = createString("parnodeLogicOrgCd");

    //inherited
    public final DateTimePath<java.util.Date> regDttm = _super.regDttm;

    //inherited
    public final StringPath regrId = _super.regrId;

    //inherited
    public final StringPath rmk = _super.rmk;

    //inherited
    public final StringPath sts = _super.sts;

    public final StringPath tel = createString("tel");

    //inherited
    public final StringPath tenId = _super.tenId;

    public final StringPath tmzCcd = createString("tmzCcd");

    public final StringPath useYn = createString("useYn");

    public final StringPath zipcd = createString("zipcd");

    /**
     * Root path under the given alias; the other two constructors reuse existing metadata instead
     * of creating a new variable.
     */
    public QOrgEntity(String variable) {
        super(OrgEntity.class, PathMetadataFactory.forVariable(variable));
    }

    public QOrgEntity(Path<? extends OrgEntity> path) {
        super(path.getType(), path.getMetadata());
    }

    public QOrgEntity(PathMetadata metadata) {
        super(OrgEntity.class, metadata);
    }

}
