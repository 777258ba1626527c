
Splash.png
size: 1024,512
format: RGBA8888
filter: Nearest,Nearest
repeat: none
background_splash
  rotate: false
  xy: 0, 0
  size: 800, 480
  orig: 800, 480
  offset: 0, 0
  index: -1
