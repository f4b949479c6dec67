package app.channel

/** The channel block of the APK: the channel name and the other entries it carries. */
class ChannelInfo(@JvmField val channel: String?, @JvmField val extraInfo: Map<String, String>?)
