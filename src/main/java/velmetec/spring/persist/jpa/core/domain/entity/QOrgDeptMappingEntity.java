/*
 * Querydsl path type for OrgDeptMappingEntity, whose key is tenId plus the three code paths
 * declared here; the audit and tenant paths come from _super.
 */
package velmetec.spring.persist.jpa.core.domain.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QOrgDeptMappingEntity is a Querydsl query type for OrgDeptMappingEntity
 */
public class QOrgDeptMappingEntity extends EntityPathBase<OrgDeptMappingEntity> {

    private static final long serialVersionUID = -425185422L;

    public static final QOrgDeptMappingEntity orgDeptMappingEntity = new QOrgDeptMappingEntity("orgDeptMappingEntity");

    /**
     * Shares this path's alias with the inherited fields below, which read it while the object is
     * built, so it has to be declared before them.
     */
    public final QBaseEntity _super = new QBaseEntity(this);

    public final StringPath deptCd = createString("deptCd");

    /**
     * With logicOrgTypCcd this matches the key paths of QOrgEntity, so a query can link a mapping
     * row to its organization by comparing both codes and tenId, for example
     * orgDeptMappingEntity.logicOrgCd.eq(orgEntity.logicOrgCd).
     */
    public final StringPath logicOrgCd = createString("logicOrgCd");

    public final StringPath logicOrgTypCcd = createString("logicOrgTypCcd");

    //inherited
    public final DateTimePath<java.util.Date> modDttm = _super.modDttm;

    //inherited
    public final StringPath modrId = _super.modrId;

    //inherited
    public final DateTimePath<java.util.Date> regDttm = _super.regDttm;

    //inherited
    public final StringPath regrId = _super.regrId;

    //inherited
    public final StringPath rmk = _super.rmk;

    //inherited
    public final StringPath sts = _super.sts;

    //inherited
    public final StringPath tenId = _super.tenId;

    public QOrgDeptMappingEntity(String variable) {
        super(OrgDeptMappingEntity.class, PathMetadataFactory.forVariable(variable));
    }

    public QOrgDeptMappingEntity(Path<? extends OrgDeptMappingEntity> path) {
        super(path.getType(), path.getMetadata());
    }

    public QOrgDeptMappingEntity(PathMetadata metadata) {
        super(OrgDeptMappingEntity.class, metadata);
    }

}
