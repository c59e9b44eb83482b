/*
 * Querydsl path type for SystemEntity with seven paths of its own and no _super; its names regDt,
 * regId, modDt, modId and rem differ from BaseEntity's regDttm, regrId, modDttm, modrId and rmk,
 * so queries must use these names.
 */
package velmetec.spring.persist.jpa.core.domain.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QSystemEntity is a Querydsl query type for SystemEntity
 */
public class QSystemEntity extends EntityPathBase<SystemEntity> {

    private static final long serialVersionUID = 1198376668L;

    /**
     * Default instance under the alias systemEntity, used as the root in queries that need no
     * second alias.
     */
    public static final QSystemEntity systemEntity = new QSystemEntity("systemEntity");

   
    public final DateTimePath<java.util.Date> modDt = createDateTime("modDt", java.util.Date.class);

   
    public final StringPath modId = createString("modId");

   
    public final DateTimePath<java.util.Date> regDt = createDateTime("regDt", java.util.Date.class);

   
    public final StringPath regId = createString("regId");

   
    public final StringPath rem = createString("rem");

   
    public final StringPath sts = createString("sts");

   
    public final StringPath sysId = createString("sysId");

    public QSystemEntity(String variable) {
        super(SystemEntity.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Reuses the type and metadata of a given path, so these fields resolve under that path's
     * alias.
     */
    public QSystemEntity(Path<? extends SystemEntity> path) {
        super(path.getType(), path.getMetadata());
    }

    public QSystemEntity(PathMetadata metadata) {
        super(SystemEntity.class, metadata);
    }

}
