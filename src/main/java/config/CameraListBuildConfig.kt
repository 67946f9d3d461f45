package config

/**
 * Settings of the camera screens: the endpoint id sent with the camera list request, whether the
 * community disclaimer shows, and whether tiles play live video.
 */
class CameraListBuildConfig(val endpoint: Long, val isCommunity: Boolean, val vlcEnabled: Boolean)
