package velmetec.spring.persist.jpa.core.domain.entity.key;

/**
 * Composite key of tenId, menuCd and langCcd; the no-argument constructor leaves all three null.
 */
public class MenuEntity_PK extends BaseKey{

    private static final long serialVersionUID = -8445364487989695653L;

    private String tenId;
    private String menuCd;
    private String langCcd;

    public MenuEntity_PK() {
    }

    public MenuEntity_PK(String tenId, String menuCd, String langCcd) {
        super();
        this.tenId = tenId;
        this.menuCd = menuCd;
        this.langCcd = langCcd;
    }
}
