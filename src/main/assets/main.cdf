# The home screen: the ring of service slots, the app list pane and the pager between them.
List AppList
List RingList style iconLabel iconSource activityName launchIntent packagename classname urlname hasUpdate:Boolean
MultiValue PaneValue value=1
Button RingDnDControl
Button CubeDnDControl
Image WidgetImageControl
Image WallpaperImage
Embedded Home
Embedded CallLog
Embedded Contacts
Embedded Facebook
Embedded Twitter
Embedded Evernote
Embedded Music
Embedded CalendarActivity
Embedded SystemSettings
Embedded Browser
Embedded MessageActivity
Embedded Mixi
Embedded Rss
