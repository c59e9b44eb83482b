/*
 * Key value of tenId, logicOrgTypCcd and logicOrgCd. The three-argument constructor sets them in
 * that order; the no-argument one leaves them null.
 */
package velmetec.spring.persist.jpa.core.domain.entity.key;

public class OrgEntity_PK extends BaseKey {

    private static final long serialVersionUID = 2326100806183689327L;

    private String tenId;
    private String logicOrgTypCcd;
    private String logicOrgCd;

    public OrgEntity_PK() {
    }

    public OrgEntity_PK(String tenId, String logicOrgTypCcd, String logicOrgCd) {
        super();
        this.tenId = tenId;
        this.logicOrgTypCcd = logicOrgTypCcd;
        this.logicOrgCd = logicOrgCd;
    }
}
