/*
 * Key value pairing tenId with sysAttrId. The two-argument constructor takes them in that order;
 * the no-argument one leaves both null.
 */
package velmetec.spring.persist.jpa.core.domain.entity.key;

public class SystemAttributeEntity_PK extends BaseKey {

    private static final long serialVersionUID = 3549218443113418996L;

    private String tenId;
    private String sysAttrId;

    public SystemAttributeEntity_PK() {
    }

    public SystemAttributeEntity_PK(String tenId, String sysAttrId) {
        super();
        this.tenId = tenId;
        this.sysAttrId = sysAttrId;
    }
}
