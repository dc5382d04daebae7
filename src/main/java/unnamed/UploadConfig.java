package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Upload settings: the rule config once rules arrive, else the default filter names of each payload. */
public final class UploadConfig {
    private static final UploadConfig INSTANCE = new UploadConfig();

    public volatile RuleConfig ruleConfig;
    public final List<String> defaultParsedFilters = new ArrayList<>();
    public final List<String> defaultExtendedFilters = new ArrayList<>();
    public final List<String> defaultSimpleFilters = new ArrayList<>();

    private UploadConfig() {
    }

    public static UploadConfig getInstance() {
        return INSTANCE;
    }
}
