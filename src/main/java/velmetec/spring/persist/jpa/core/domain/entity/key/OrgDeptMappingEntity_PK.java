/*
 * Key value made of tenId, logicOrgTypCcd, logicOrgCd and deptCd, all set together by the
 * four-argument constructor. The no-argument constructor leaves every field null, and no accessors
 * are declared here.
 */
package velmetec.spring.persist.jpa.core.domain.entity.key;

public class OrgDeptMappingEntity_PK extends BaseKey {

    private static final long serialVersionUID = 2456010480401254357L;
    
    private String tenId;
    private String logicOrgTypCcd;
    private String logicOrgCd;
    private String deptCd;

    public OrgDeptMappingEntity_PK() {
    }

    public OrgDeptMappingEntity_PK(String tenId, String logicOrgTypCcd, String logicOrgCd, String deptCd) {
        super();
        this.tenId = tenId;
        this.logicOrgTypCcd = logicOrgTypCcd;
        this.logicOrgCd = logicOrgCd;
        this.deptCd = deptCd;
    }
}
