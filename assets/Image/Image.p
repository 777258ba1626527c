
Image.png
size: 2048,2048
format: RGBA8888
filter: Nearest,Nearest
repeat: none
BackGround-1-0
  rotate: false
  xy: 0, 0
  size: 800, 480
  orig: 800, 480
  offset: 0, 0
  index: -1
BackGround-3-0
  rotate: false
  xy: 802, 0
  size: 800, 480
  orig: 800, 480
  offset: 0, 0
  index: -1
BackGround-4-0
  rotate: false
  xy: 242, 482
  size: 400, 280
  orig: 400, 280
  offset: 0, 0
  index: -1
BackGround-8-0
  rotate: false
  xy: 644, 482
  size: 400, 280
  orig: 400, 280
  offset: 0, 0
  index: -1
BackGround-2-0
  rotate: false
  xy: 1450, 1184
  size: 28, 28
  orig: 28, 28
  offset: 0, 0
  index: -1
BackGround-9-0
  rotate: false
  xy: 592, 1226
  size: 800, 6
  orig: 800, 6
  offset: 0, 0
  index: -1
BackGround-5-0
  rotate: false
  xy: 1686, 1184
  size: 16, 16
  orig: 16, 16
  offset: 0, 0
  index: -1
BackGround-6-0
  rotate: false
  xy: 1704, 1184
  size: 16, 16
  orig: 16, 16
  offset: 0, 0
  index: -1
BackGround-7-0
  rotate: false
  xy: 1172, 978
  size: 360, 70
  orig: 360, 70
  offset: 0, 0
  index: -1
BackGround-10-0
  rotate: false
  xy: 1722, 1184
  size: 16, 16
  orig: 16, 16
  offset: 0, 0
  index: -1
Leaf0
  rotate: false
  xy: 572, 1226
  size: 18, 12
  orig: 18, 12
  offset: 0, 0
  index: -1
Leaf1
  rotate: false
  xy: 572, 1226
  size: 18, 12
  orig: 18, 12
  offset: 0, 0
  index: -1
Leaf2
  rotate: false
  xy: 572, 1226
  size: 18, 12
  orig: 18, 12
  offset: 0, 0
  index: -1
Other-0-0
  rotate: false
  xy: 1480, 1184
  size: 160, 20
  orig: 160, 20
  offset: 0, 0
  index: -1
Dog-0-0
  rotate: false
  xy: 302, 978
  size: 120, 80
  orig: 120, 80
  offset: 0, 0
  index: -1
Dog-0-1
  rotate: false
  xy: 302, 978
  size: 120, 80
  orig: 120, 80
  offset: 0, 0
  index: -1
Dog-0-2
  rotate: false
  xy: 302, 978
  size: 120, 80
  orig: 120, 80
  offset: 0, 0
  index: -1
Bottom-0-0
  rotate: false
  xy: 0, 1226
  size: 570, 14
  orig: 570, 14
  offset: 0, 0
  index: -1
Bottom-0-1
  rotate: false
  xy: 1642, 1184
  size: 20, 20
  orig: 20, 20
  offset: 0, 0
  index: -1
Character-0-0
  rotate: false
  xy: 424, 978
  size: 80, 80
  orig: 80, 80
  offset: 0, 0
  index: -1
Character-0-1
  rotate: false
  xy: 424, 978
  size: 80, 80
  orig: 80, 80
  offset: 0, 0
  index: -1
Character-0-2
  rotate: false
  xy: 424, 978
  size: 80, 80
  orig: 80, 80
  offset: 0, 0
  index: -1
Character-0-3
  rotate: false
  xy: 506, 978
  size: 80, 80
  orig: 80, 80
  offset: 0, 0
  index: -1
Character-0-4
  rotate: false
  xy: 506, 978
  size: 80, 80
  orig: 80, 80
  offset: 0, 0
  index: -1
Character-0-5
  rotate: false
  xy: 506, 978
  size: 80, 80
  orig: 80, 80
  offset: 0, 0
  index: -1
Character-0-6
  rotate: false
  xy: 588, 978
  size: 80, 80
  orig: 80, 80
  offset: 0, 0
  index: -1
Character-0-7
  rotate: false
  xy: 588, 978
  size: 80, 80
  orig: 80, 80
  offset: 0, 0
  index: -1
Weapon-0-1
  rotate: false
  xy: 1664, 1184
  size: 20, 20
  orig: 20, 20
  offset: 0, 0
  index: -1
Ship-0-0
  rotate: false
  xy: 1534, 978
  size: 180, 70
  orig: 180, 70
  offset: 0, 0
  index: -1
Label-2-0
  rotate: false
  xy: 1716, 978
  size: 300, 50
  orig: 300, 50
  offset: 0, 0
  index: -1
Label-2-1
  rotate: false
  xy: 1716, 978
  size: 300, 50
  orig: 300, 50
  offset: 0, 0
  index: -1
Label-2-2
  rotate: false
  xy: 1716, 978
  size: 300, 50
  orig: 300, 50
  offset: 0, 0
  index: -1
Label-2-3
  rotate: false
  xy: 1716, 978
  size: 300, 50
  orig: 300, 50
  offset: 0, 0
  index: -1
Label-2-4
  rotate: false
  xy: 1716, 978
  size: 300, 50
  orig: 300, 50
  offset: 0, 0
  index: -1
Label-2-5
  rotate: false
  xy: 1716, 978
  size: 300, 50
  orig: 300, 50
  offset: 0, 0
  index: -1
Label-2-6
  rotate: false
  xy: 1716, 978
  size: 300, 50
  orig: 300, 50
  offset: 0, 0
  index: -1
Label-2-7
  rotate: false
  xy: 1716, 978
  size: 300, 50
  orig: 300, 50
  offset: 0, 0
  index: -1
Label-2-8
  rotate: false
  xy: 1716, 978
  size: 300, 50
  orig: 300, 50
  offset: 0, 0
  index: -1
Label-2-9
  rotate: false
  xy: 1716, 978
  size: 300, 50
  orig: 300, 50
  offset: 0, 0
  index: -1
Label-2-10
  rotate: false
  xy: 1716, 978
  size: 300, 50
  orig: 300, 50
  offset: 0, 0
  index: -1
Label-2-11
  rotate: false
  xy: 1716, 978
  size: 300, 50
  orig: 300, 50
  offset: 0, 0
  index: -1
Label-2-12
  rotate: false
  xy: 1716, 978
  size: 300, 50
  orig: 300, 50
  offset: 0, 0
  index: -1
Label-2-13
  rotate: false
  xy: 1716, 978
  size: 300, 50
  orig: 300, 50
  offset: 0, 0
  index: -1
Label-2-14
  rotate: false
  xy: 1716, 978
  size: 300, 50
  orig: 300, 50
  offset: 0, 0
  index: -1
Label-2-15
  rotate: false
  xy: 1716, 978
  size: 300, 50
  orig: 300, 50
  offset: 0, 0
  index: -1
Label-2-16
  rotate: false
  xy: 1716, 978
  size: 300, 50
  orig: 300, 50
  offset: 0, 0
  index: -1
Label-2-17
  rotate: false
  xy: 1716, 978
  size: 300, 50
  orig: 300, 50
  offset: 0, 0
  index: -1
Label-2-18
  rotate: false
  xy: 1716, 978
  size: 300, 50
  orig: 300, 50
  offset: 0, 0
  index: -1
Label-2-19
  rotate: false
  xy: 1716, 978
  size: 300, 50
  orig: 300, 50
  offset: 0, 0
  index: -1
Label-2-20
  rotate: false
  xy: 1716, 978
  size: 300, 50
  orig: 300, 50
  offset: 0, 0
  index: -1
Label-2-21
  rotate: false
  xy: 1716, 978
  size: 300, 50
  orig: 300, 50
  offset: 0, 0
  index: -1
Label-2-22
  rotate: false
  xy: 1716, 978
  size: 300, 50
  orig: 300, 50
  offset: 0, 0
  index: -1
Label-2-23
  rotate: false
  xy: 1716, 978
  size: 300, 50
  orig: 300, 50
  offset: 0, 0
  index: -1
Label-2-24
  rotate: false
  xy: 1716, 978
  size: 300, 50
  orig: 300, 50
  offset: 0, 0
  index: -1
Label-2-25
  rotate: false
  xy: 1716, 978
  size: 300, 50
  orig: 300, 50
  offset: 0, 0
  index: -1
Label-5-0
  rotate: false
  xy: 1284, 1132
  size: 460, 40
  orig: 460, 40
  offset: 0, 0
  index: -1
Label-5-1
  rotate: false
  xy: 0, 1184
  size: 460, 40
  orig: 460, 40
  offset: 0, 0
  index: -1
Label-5-2
  rotate: false
  xy: 462, 1184
  size: 460, 40
  orig: 460, 40
  offset: 0, 0
  index: -1
Label-5-3
  rotate: false
  xy: 924, 1184
  size: 460, 40
  orig: 460, 40
  offset: 0, 0
  index: -1
Label-6-0
  rotate: false
  xy: 0, 1080
  size: 50, 50
  orig: 50, 50
  offset: 0, 0
  index: -1
Label-6-1
  rotate: false
  xy: 52, 1080
  size: 50, 50
  orig: 50, 50
  offset: 0, 0
  index: -1
Label-7-0
  rotate: false
  xy: 670, 978
  size: 500, 80
  orig: 500, 80
  offset: 0, 0
  index: -1
Road-0-0
  rotate: false
  xy: 1046, 482
  size: 200, 100
  orig: 200, 100
  offset: 0, 0
  index: -1
Road-0-1
  rotate: false
  xy: 1248, 482
  size: 400, 100
  orig: 400, 100
  offset: 0, 0
  index: -1
Road-0-2
  rotate: false
  xy: 0, 774
  size: 600, 100
  orig: 600, 100
  offset: 0, 0
  index: -1
Road-0-3
  rotate: false
  xy: 602, 774
  size: 800, 100
  orig: 800, 100
  offset: 0, 0
  index: -1
Road-0-4
  rotate: false
  xy: 1404, 774
  size: 300, 100
  orig: 300, 100
  offset: 0, 0
  index: -1
Road-0-5
  rotate: false
  xy: 1604, 0
  size: 240, 290
  orig: 240, 290
  offset: 0, 0
  index: -1
Road-1-0
  rotate: false
  xy: 1706, 774
  size: 200, 100
  orig: 200, 100
  offset: 0, 0
  index: -1
Road-1-1
  rotate: false
  xy: 0, 876
  size: 400, 100
  orig: 400, 100
  offset: 0, 0
  index: -1
Road-1-2
  rotate: false
  xy: 402, 876
  size: 600, 100
  orig: 600, 100
  offset: 0, 0
  index: -1
Road-1-3
  rotate: false
  xy: 1004, 876
  size: 800, 100
  orig: 800, 100
  offset: 0, 0
  index: -1
Road-1-4
  rotate: false
  xy: 0, 978
  size: 300, 100
  orig: 300, 100
  offset: 0, 0
  index: -1
Road-1-5
  rotate: false
  xy: 0, 482
  size: 240, 290
  orig: 240, 290
  offset: 0, 0
  index: -1
Prop-0-0
  rotate: false
  xy: 1386, 1184
  size: 30, 30
  orig: 30, 30
  offset: 0, 0
  index: -1
Prop-0-1
  rotate: false
  xy: 1418, 1184
  size: 30, 30
  orig: 30, 30
  offset: 0, 0
  index: -1
Button-0-0
  rotate: false
  xy: 104, 1080
  size: 160, 50
  orig: 160, 50
  offset: 0, 0
  index: -1
Button-0-1
  rotate: false
  xy: 266, 1080
  size: 160, 50
  orig: 160, 50
  offset: 0, 0
  index: -1
Button-1-0
  rotate: false
  xy: 428, 1080
  size: 160, 50
  orig: 160, 50
  offset: 0, 0
  index: -1
Button-1-1
  rotate: false
  xy: 590, 1080
  size: 160, 50
  orig: 160, 50
  offset: 0, 0
  index: -1
Button-2-0
  rotate: false
  xy: 752, 1080
  size: 160, 50
  orig: 160, 50
  offset: 0, 0
  index: -1
Button-2-1
  rotate: false
  xy: 914, 1080
  size: 160, 50
  orig: 160, 50
  offset: 0, 0
  index: -1
Button-3-0
  rotate: false
  xy: 1076, 1080
  size: 160, 50
  orig: 160, 50
  offset: 0, 0
  index: -1
Button-3-1
  rotate: false
  xy: 1238, 1080
  size: 160, 50
  orig: 160, 50
  offset: 0, 0
  index: -1
Button-8-0
  rotate: false
  xy: 1400, 1080
  size: 160, 50
  orig: 160, 50
  offset: 0, 0
  index: -1
Button-8-1
  rotate: false
  xy: 1562, 1080
  size: 160, 50
  orig: 160, 50
  offset: 0, 0
  index: -1
Button-9-0
  rotate: false
  xy: 796, 1132
  size: 120, 44
  orig: 120, 44
  offset: 0, 0
  index: -1
Button-9-1
  rotate: false
  xy: 918, 1132
  size: 120, 44
  orig: 120, 44
  offset: 0, 0
  index: -1
Button-4-0
  rotate: false
  xy: 1724, 1080
  size: 110, 50
  orig: 110, 50
  offset: 0, 0
  index: -1
Button-4-1
  rotate: false
  xy: 1836, 1080
  size: 110, 50
  orig: 110, 50
  offset: 0, 0
  index: -1
Button-5-0
  rotate: false
  xy: 0, 1132
  size: 110, 50
  orig: 110, 50
  offset: 0, 0
  index: -1
Button-5-1
  rotate: false
  xy: 112, 1132
  size: 110, 50
  orig: 110, 50
  offset: 0, 0
  index: -1
Button-6-0
  rotate: false
  xy: 224, 1132
  size: 110, 50
  orig: 110, 50
  offset: 0, 0
  index: -1
Button-6-1
  rotate: false
  xy: 336, 1132
  size: 110, 50
  orig: 110, 50
  offset: 0, 0
  index: -1
Button-7-0
  rotate: false
  xy: 672, 1132
  size: 60, 48
  orig: 60, 48
  offset: 0, 0
  index: -1
Button-7-1
  rotate: false
  xy: 734, 1132
  size: 60, 48
  orig: 60, 48
  offset: 0, 0
  index: -1
google_score
  rotate: false
  xy: 448, 1132
  size: 110, 50
  orig: 110, 50
  offset: 0, 0
  index: -1
google_score_down
  rotate: false
  xy: 560, 1132
  size: 110, 50
  orig: 110, 50
  offset: 0, 0
  index: -1
Check-0-0
  rotate: false
  xy: 1040, 1132
  size: 120, 44
  orig: 120, 44
  offset: 0, 0
  index: -1
Check-0-1
  rotate: false
  xy: 1162, 1132
  size: 120, 44
  orig: 120, 44
  offset: 0, 0
  index: -1
