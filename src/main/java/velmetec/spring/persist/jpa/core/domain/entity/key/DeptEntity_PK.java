/*
 * Holds tenId and deptCd as one key value; the no-argument constructor leaves both null, the other
 * sets both.
 */
package velmetec.spring.persist.jpa.core.domain.entity.key;

public class DeptEntity_PK extends BaseKey {

    private static final long serialVersionUID = 2456010480401254357L;

    private String tenId;
    private String deptCd;

    public DeptEntity_PK() {
    }

    public DeptEntity_PK(String tenId, String deptCd) {
        super();
        this.tenId = tenId;
        this.deptCd = deptCd;
    }
}
