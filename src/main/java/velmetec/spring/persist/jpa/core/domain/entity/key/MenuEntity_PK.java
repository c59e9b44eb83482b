package velmetec.spring.persist.jpa.core.domain.entity.key;

/**
 * Composite key of tenId and menuCd; the no-argument constructor leaves both null.
 */
public class MenuEntity_PK extends BaseKey{

    private static final long serialVersionUID = -8445364487989695653L;

    private String tenId;
    private String menuCd;

    public MenuEntity_PK() {
    }

    public MenuEntity_PK(String tenId, String menuCd) {
        super();
        this.tenId = tenId;
        this.menuCd = menuCd;
    }
}
