package app.cms.contract

/** The CMS repository as the rest of the app knows it (implemented by CmsRepository). */
interface CmsRepositoryContract
