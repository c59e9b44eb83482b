/*
 * Querydsl path model of TenantEntity, giving a typed path for each column it inherits from
 * BaseEntity so queries can filter and sort on them. Every field is taken from the _super path
 * rather than created anew, so both name the same property. The three constructors root the model
 * at a variable name, copy an existing path, or take ready metadata.
 */
package velmetec.spring.persist.jpa.core.domain.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QTenantEntity is a Querydsl query type for TenantEntity
 */
public class QTenantEntity extends EntityPathBase<TenantEntity> {

    private static final long serialVersionUID = -772841L;

    public static final QTenantEntity tenantEntity = new QTenantEntity("tenantEntity");

    /**
     * Built with this as its parent, so the inherited paths resolve under this entity's alias.
     */
    public final QBaseEntity _super = new QBaseEntity(this);

    public final DateTimePath<java.util.Date> modDttm = _super.modDttm;

    public final StringPath modrId = _super.modrId;

    public final DateTimePath<java.util.Date> regDttm = _super.regDttm;

    public final StringPath regrId = _super.regrId;

    public final StringPath rmk = _super.rmk;

    public final StringPath sts = _super.sts;

    public final StringPath tenId = _super.tenId;

    public QTenantEntity(String variable) {
        super(TenantEntity.class, PathMetadataFactory.forVariable(variable));
    }

    public QTenantEntity(Path<? extends TenantEntity> path) {
        super(path.getType(), path.getMetadata());
    }

    public QTenantEntity(PathMetadata metadata) {
        super(TenantEntity.class, metadata);
    }

}
