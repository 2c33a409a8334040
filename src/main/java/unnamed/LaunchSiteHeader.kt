package unnamed

/** The launch-site sheet's header: icon is the title shown (the site's name), originalName the name it had before (if any). */
class LaunchSiteHeader(@JvmField val icon: String, @JvmField val originalName: String?)
