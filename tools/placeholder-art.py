#!/usr/bin/env python3
"""Remakes the placeholder art (one solid shape per drawable), the gift assets and raw/basic_ring.wav.
Run from the project root: python3 tools/placeholder-art.py"""
import math, os, struct, wave, zlib

PURPLE, GREY, LIGHT, DARK = "783CF9", "9E9E9E", "E0E0E0", "424242"
RED, GREEN, BLUE, PINK, GOLD, CYAN, ORANGE = "F44336", "4CAF50", "2196F3", "E91E63", "FFB300", "00BCD4", "FF7043"
EIGHT = ["F44336", "FF9800", "FFC107", "4CAF50", "00BCD4", "2196F3", "3F51B5", "9C27B0"]

def inside(shape, u, v):  # u, v in [-1, 1]
    if shape == "circle": return u * u + v * v <= 0.81
    if shape == "rect": return abs(u) <= 0.85 and abs(v) <= 0.85
    if shape == "diamond": return abs(u) + abs(v) <= 0.9
    if shape == "play": return u >= -0.6 and abs(v) <= 0.8 * (0.8 - u) / 1.4
    if shape == "back": return inside("play", -u, v)
    if shape == "bars": return 0.2 <= abs(u) <= 0.6 and abs(v) <= 0.7
    if shape == "plus": return min(abs(u), abs(v)) <= 0.15 and max(abs(u), abs(v)) <= 0.75
    if shape == "cross": return inside("plus", (u + v) * 0.7071, (u - v) * 0.7071)
    if shape == "full": return True
    raise ValueError(shape)

def png(path, rgb, shape="circle", w=48, h=48):
    px = bytes.fromhex(rgb) + b"\xff"
    rows = b"".join(b"\0" + b"".join(px if inside(shape, (2 * x + 1) / w - 1, (2 * y + 1) / h - 1) else b"\0" * 4
                                     for x in range(w)) for y in range(h))
    chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d))
    with open(path, "wb") as f:
        f.write(b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 6, 0, 0, 0))
                + chunk(b"IDAT", zlib.compress(rows, 9)) + chunk(b"IEND", b""))

def shape_xml(path, rgb, radius):
    with open(path, "w") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<shape xmlns:android="http://schemas.android.com/apk/res/android">\n'
                f'    <solid android:color="#FF{rgb}" />\n    <corners android:radius="{radius}dp" />\n</shape>\n')

# name -> (colour, shape[, width, height]): images and icons (set by setImageResource, glide, tabs, toolbars)
ART = {
    "tab_home": (GREY, "rect"), "tab_home_se": (PURPLE, "rect"), "tab_pair": (GREY, "diamond"), "tab_pair_se": (PURPLE, "diamond"),
    "tab_message": (GREY, "circle"), "tab_message_se": (PURPLE, "circle"), "tab_me": (GREY, "play"), "tab_me_se": (PURPLE, "play"),
    "btn_back_black": ("212121", "back"), "btn_toolbar_back": (DARK, "back"), "icon_home_pre": (DARK, "back"),
    "icon_home_setting": (DARK, "diamond"), "icon_chat_menu_three_dot": (DARK, "bars"), "icon_service": (PURPLE, "circle"),
    "icon_pair_history": (PURPLE, "rect"), "icon_home_rank_rick": (GOLD, "diamond"), "icon_xyjy": (PINK, "circle"),
    "icon_home_like_yet": (GREEN, "circle"), "icon_home_not_like_yet": (RED, "circle"),
    "icon_home_play": (PURPLE, "play"), "icon_home_pause": (PURPLE, "bars"), "icon_pair_audio_play": (PURPLE, "play"),
    "icon_me_audio_play": (PURPLE, "play"), "icon_me_audio_pause": (PURPLE, "bars"), "icon_me_audio_record": (RED, "circle"),
    "icon_call_speak": (GREY, "rect"), "icon_call_speak_open": (GREEN, "rect"),
    "check_normal": (LIGHT, "circle"), "check_select": (PURPLE, "circle"),
    "icon_select": (PURPLE, "circle"), "icon_select_normal": (LIGHT, "circle"),
    "icon_pair_tag_add": (GREY, "circle"), "icon_pair_tag_check": (PURPLE, "circle"),
    "icon_man": (BLUE, "circle", 96, 96), "icon_man_hint": ("BBDEFB", "circle", 96, 96),
    "icon_woman": (PINK, "circle", 96, 96), "icon_woman_hint": ("F8BBD0", "circle", 96, 96),
    "icon_me_gender_male": (BLUE, "circle"), "icon_me_gender_female": (PINK, "circle"),
    "icon_me_auth": (GREEN, "diamond"), "icon_me_auth_gray": (GREY, "diamond"), "icon_me_vip": (GOLD, "rect"),
    "icon_me_vip_gray": (GREY, "rect"), "icon_me_diamon": (CYAN, "diamond"), "icon_me_diamond_gray": (GREY, "diamond"),
    "icon_vip": (GOLD, "circle"), "icon_diamond_vip": (CYAN, "diamond"), "icon_diamond_vip_gray": (GREY, "diamond"),
    "icon_header_placeholder": ("BDBDBD", "circle"), "icon_header_placeholder_squre": ("BDBDBD", "full"),
    "icon_register_normal_icon": ("BDBDBD", "circle", 96, 96), "meet_man_header_noramal": ("90CAF9", "circle"),
    "meet_woman_header_normal": ("F48FB1", "circle"), "icon_customer_server_header": (PURPLE, "circle"),
    "normal_empty": (LIGHT, "full"), "ic_launcher_background": ("D1C4E9", "full"),
    "icon_chat_msg_voice_call": (GREEN, "circle"), "icon_chat_msg_video_call": (BLUE, "rect"),
    "icon_chat_msg_voice_call_self": ("C8E6C9", "circle"), "icon_chat_msg_video_call_self": ("BBDEFB", "rect"),
    "icon_notification_header": (ORANGE, "circle"), "icon_notification_album": ("8BC34A", "rect"),
    "icon_notification_face": (CYAN, "circle"), "icon_notification_report": (RED, "diamond"), "icon_notification_wring": (GOLD, "diamond"),
    "icon_pair_wait_status_normal": ("FFCA28", "circle", 96, 96), "icon_pair_wait_status_happy": (ORANGE, "circle", 96, 96),
    "icon_pair_wait_status_cry": ("42A5F5", "circle", 96, 96),
    "icon_reg_love_story_des_love": (PINK, "circle", 96, 96), "icon_reg_love_story_des_marry": (GOLD, "diamond", 96, 96),
    "icon_bg_empty_blacklist": (GREY, "rect", 96, 96),
    "range_seek_thumb": (PURPLE, "circle"),  # app:selectIcon of view/RangeSeekBar (fgt_home_match), which needs one
    # shown by layouts only: close and menu buttons, the love story's play mark, my page's entries and row labels
    "icon_send_gift_close": (DARK, "cross"), "icon_chat_plus": (DARK, "plus"),
    "icon_love_story_play": ("FFFFFF", "play"),  # on the record button, whichever its colour
    "icon_me_coin": (GOLD, "circle"), "icon_me_coin_give": ("E65100", "diamond"),
    "icon_me_gift": (PINK, "diamond"), "icon_me_friend": (BLUE, "rect"), "icon_me_like": (RED, "circle"),
    "icon_me_visitor": ("9C27B0", "circle"), "icon_me_label_album": ("8BC34A", "rect"),
    "icon_me_label_edit": ("3F51B5", "rect"), "icon_me_label_auth": ("00897B", "circle"),
    "icon_me_label_setting": ("607D8B", "diamond"),
}
for i, s in enumerate(["circle", "rect", "diamond", "circle", "rect"], 1):
    ART[f"icon_bg_empty_{i}"] = ("B39DDB", s, 96, 96)
for i in range(1, 9):
    ART[f"icon_vip_func_{i}"] = (EIGHT[i - 1], "circle")
    ART[f"icon_diamond_vip_fun_{i}"] = (EIGHT[i - 1], "diamond")
for i in range(1, 5):  # steps of the pairing progress: coloured when reached, grey before
    ART[f"icon_pair_content_step_{i}"] = (PURPLE, "circle")
    if i > 1: ART[f"icon_pair_content_step_{i}_gray"] = (LIGHT, "circle")
    ART[f"icon_reg_header_upload_tip{i}"] = (["1E88E5", "64B5F6", "90A4AE", "B0BEC5"][i - 1], "full", 64, 64)
    ART[f"icon_reg_header_upload_woman_tip{i}"] = (["D81B60", "F06292", "90A4AE", "B0BEC5"][i - 1], "full", 64, 64)
for n in ["height", "body_type", "salery", "marry", "like"]:
    ART[f"icon_reg_info_picker_{n}"], ART[f"icon_reg_info_picker_{n}_check"] = (GREY, "circle"), (PURPLE, "circle")
for step in range(1, 4):  # three choices per step: one shape each, light when unchosen, purple when chosen
    for i, s in enumerate(["circle", "rect", "diamond"], 1):
        ART[f"man_choose_step_{step}_{i}"], ART[f"man_choose_step_{step}_{i}_check"] = ("D7CCF5", s, 96, 96), (PURPLE, s, 96, 96)

# name -> (colour, corner radius dp): backgrounds (setBackgroundResource)
BACKGROUNDS = {"bg_login_next_step": (PURPLE, 24), "bg_login_next_step_normal": ("BDBDBD", 24), "bg_pop_submit_red": (RED, 20),
               "bg_white_dialog": ("FFFFFF", 12), "icon_bg_home_rich_rank": ("FFE082", 16),
               "bg_pair_history_hidden": ("BDBDBD", 28)}  # the foreground of a row hidden from a non-member

GIFTS = {"rose": RED, "coffee": "795548", "chocolate": "4E342E", "heart": PINK, "ring": GOLD, "castle": "5C6BC0"}

def ring(path, rate=8000):  # 0.8 s of 1000/1250 Hz alternating every 50 ms, then 0.4 s of silence
    n = int(rate * 0.8)
    tone = [int(12000 * math.sin(2 * math.pi * (1000 if (i * 20 // rate) % 2 == 0 else 1250) * i / rate)) for i in range(n)]
    with wave.open(path, "wb") as w:
        w.setnchannels(1); w.setsampwidth(2); w.setframerate(rate)
        w.writeframes(struct.pack(f"<{n}h", *tone) + b"\0\0" * int(rate * 0.4))

if __name__ == "__main__":
    res = "src/main/res"
    for d in ["drawable", "drawable-xhdpi", "raw", "../assets"]:
        os.makedirs(f"{res}/{d}", exist_ok=True)
    for name, (rgb, shape, *size) in ART.items():
        png(f"{res}/drawable-xhdpi/{name}.png", rgb, shape, *size)
    for name, (rgb, radius) in BACKGROUNDS.items():
        shape_xml(f"{res}/drawable/{name}.xml", rgb, radius)
    for name, rgb in GIFTS.items():
        png(f"src/main/assets/{name}.png", rgb, "diamond", 96, 96)
        with open(f"src/main/assets/{name}.svga", "w") as f:
            f.write(f"placeholder animation for the gift '{name}' (made by tools/placeholder-art.py)\n")
    ring(f"{res}/raw/basic_ring.wav")
