/*
 * Querydsl path type for the audit and tenant fields of BaseEntity, one path per persistent field,
 * named after the Java field rather than the column (regDttm, not REG_DTTM). The transient
 * sessionData has no path. Entity query types reuse it through their _super field, passing their
 * own path in so these fields resolve under the entity's alias.
 */
package velmetec.spring.persist.jpa.core.domain.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QBaseEntity is a Querydsl query type for BaseEntity
 */
public class QBaseEntity extends EntityPathBase<BaseEntity> {

    private static final long serialVersionUID = 941476990L;

    public static final QBaseEntity baseEntity = new QBaseEntity("baseEntity");

    public final DateTimePath<java.util.Date> modDttm = createDateTime("modDttm", java.util.Date.class);

    public final StringPath modrId = createString("modrId");

    public final DateTimePath<java.util.Date> regDttm = createDateTime("regDttm", java.util.Date.class);

    public final StringPath regrId = createString("regrId");

    public final StringPath rmk = createString("rmk");

    public final StringPath sts = createString("sts");

    public final StringPath tenId = createString("tenId");

    public QBaseEntity(String variable) {
        super(BaseEntity.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Takes the type and metadata of another path, so the fields below hang under that path's
     * alias instead of baseEntity.
     */
    public QBaseEntity(Path<? extends BaseEntity> path) {
        super(path.getType(), path.getMetadata());
    }

    public QBaseEntity(PathMetadata metadata) {
        super(BaseEntity.class, metadata);
    }

}
