/*
 * Querydsl path type for DeptEntity: its own fields get new string paths, while the seven fields
 * mapped by BaseEntity are taken from _super, so both names point at one path object.
 */
package velmetec.spring.persist.jpa.core.domain.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.StringPath;

/**
 * QDeptEntity is a Querydsl query type for DeptEntity
 */
public class QDeptEntity extends EntityPathBase<DeptEntity> {

    private static final long serialVersionUID = 1402756338L;

    public static final QDeptEntity deptEntity = new QDeptEntity("deptEntity");

    /**
     * Must stay above the inherited fields, since Java runs field initializers in declaration
     * order and those read _super; moved below them, construction would throw a
     * NullPointerException.
     */
    public final QBaseEntity _super = new QBaseEntity(this);

    public final StringPath deptCd = createString("deptCd");

    public final StringPath deptNm = createString("deptNm");

    public final StringPath deptNmEn = createString("deptNmEn");

    //inherited
    public final DateTimePath<java.util.Date> modDttm = _super.modDttm;

    //inherited
    public final StringPath modrId = _super.modrId;

    public final StringPath parDeptCd = createString("parDeptCd");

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

    public final StringPath useYn = createString("useYn");

    /**
     * Root path with the given alias; the static deptEntity uses "deptEntity", so
     * deptEntity.deptCd.eq(x) renders as deptEntity.deptCd = ?1 in JPQL.
     */
    public QDeptEntity(String variable) {
        super(DeptEntity.class, PathMetadataFactory.forVariable(variable));
    }

    public QDeptEntity(Path<? extends DeptEntity> path) {
        super(path.getType(), path.getMetadata());
    }

    public QDeptEntity(PathMetadata metadata) {
        super(DeptEntity.class, metadata);
    }

}
