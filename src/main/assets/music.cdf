List MusicList
