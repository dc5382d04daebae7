package unnamed;

import java.util.List;

/** Filter names of each payload as the rules give them; null or empty means none given. */
public final class RuleConfig {
    public List<String> parsedFilters;
    public List<String> extendedFilters;
    public List<String> simpleFilters;
}
