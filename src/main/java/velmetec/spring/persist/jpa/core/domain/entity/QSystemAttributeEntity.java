/*
 * Querydsl path type for SystemAttributeEntity: two own string paths, sysAttrId and sysAttrDat,
 * plus the seven BaseEntity paths reused from _super under this alias.
 */
package velmetec.spring.persist.jpa.core.domain.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QSystemAttributeEntity is a Querydsl query type for SystemAttributeEntity
 */
public class QSystemAttributeEntity extends EntityPathBase<SystemAttributeEntity> {

    private static final long serialVersionUID = -2138277178L;

    public static final QSystemAttributeEntity systemAttributeEntity = new QSystemAttributeEntity("systemAttributeEntity");

    /**
     * Wraps this path, so systemAttributeEntity.tenId renders under the systemAttributeEntity
     * alias; it must come before the inherited fields, which copy its paths as they are
     * initialized.
     */
    public final QBaseEntity _super = new QBaseEntity(this);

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

    /**
     * Both attribute paths are StringPath, so string comparisons such as eq, like or isNull apply
     * to them but numeric and date operators do not.
     */
    public final StringPath sysAttrDat = createString("sysAttrDat");

    public final StringPath sysAttrId = createString("sysAttrId");

    //inherited
    public final StringPath tenId = _super.tenId;

    /**
     * Root path with a caller-chosen alias, for use beside the static instance in one query.
     */
    public QSystemAttributeEntity(String variable) {
        super(SystemAttributeEntity.class, PathMetadataFactory.forVariable(variable));
    }

    public QSystemAttributeEntity(Path<? extends SystemAttributeEntity> path) {
        super(path.getType(), path.getMetadata());
    }

    public QSystemAttributeEntity(PathMetadata metadata) {
        super(SystemAttributeEntity.class, metadata);
    }

}
