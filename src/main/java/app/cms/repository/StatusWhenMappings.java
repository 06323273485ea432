package app.cms.repository;

/**
 * when-mapping of StatusFetcher: the case of each application status ordinal (active 1,
 * maintenance 2, unknown 3).
 */
public final class StatusWhenMappings {
    public static final int[] caseByOrdinal = {1, 2, 3};
}
