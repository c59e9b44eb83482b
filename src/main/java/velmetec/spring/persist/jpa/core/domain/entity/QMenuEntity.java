/*
 * Querydsl path type for MenuEntity, exposing the key fields tenId, menuCd and langCcd and the
 * menu name, with the audit fields shared from _super.
 */
package velmetec.spring.persist.jpa.core.domain.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QMenuEntity is a Querydsl query type for MenuEntity
 */
public class QMenuEntity extends EntityPathBase<MenuEntity> {

    private static final long serialVersionUID = 1330985100L;

    public static final QMenuEntity menuEntity = new QMenuEntity("menuEntity");

    /**
     * Built on this path, so menuEntity.tenId and menuEntity._super.tenId are the same StringPath
     * under the menuEntity alias; it must precede the inherited fields that read it.
     */
    public final QBaseEntity _super = new QBaseEntity(this);

    public final StringPath langCcd = createString("langCcd");

    public final StringPath menuCd = createString("menuCd");

    public final StringPath menuNm = createString("menuNm");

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

    public QMenuEntity(String variable) {
        super(MenuEntity.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Copies the type and metadata of an existing path; the generic bound lets that type be a
     * subclass of MenuEntity.
     */
    public QMenuEntity(Path<? extends MenuEntity> path) {
        super(path.getType(), path.getMetadata());
    }

    public QMenuEntity(PathMetadata metadata) {
        super(MenuEntity.class, metadata);
    }

}
