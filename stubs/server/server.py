#!/usr/bin/env python3
"""Stand-in for the app's web server (G.serverUrl): accounts, version check, contact form,
purchase payloads, the Q&A forum and the dictionary download, all kept in memory.

Usage: python3 stubs/server/server.py [--port N] [--min-version-code N] [--no-content-length]
Listens on 127.0.0.1 only (--port 0, the default, picks a free port) and prints exactly one line
"PORT <n>" to stdout once it is ready. Forum seed data comes from seed.json next to this file; the
dictionary zip is built at start from stubs/dictionary/schema.sql and sample.sql.

Requests are POSTs with UTF-8 form fields; every reply is one line of JSON. Below, "ok" means
{"message_type":"success","message":...}, "err" means {"message_type":"error","message":...} and
"relogin" means {"message_type":"error_retry_login","message":...} (missing or stale email/hash_id).

POST /GETDATA       app_version, IMEICODE -> ok + download_link (http://127.0.0.1:<port>/mdic.zip) | err (no app_version)
GET|POST /mdic.zip  zip holding one entry ".assets.atp", the dictionary SQLite database
                    (--no-content-length: sent without Content-Length, up to the connection's close)
POST /action with action =
  check_update              app_version_code -> ok | below --min-version-code: err + do_disable "1", version_code, message_alert
  check_login               email, hash_id -> ok + time, nickname | err
  login                     email, password -> ok + time, hash_id, nickname | err
  register                  email, password, nickname -> ok + time, hash_id, nickname | err (bad input, email taken)
  restore_password          email -> ok (reset request recorded, no mail is sent) | err (unknown email)
  change_nickname           email, hash_id, nickname -> ok + nickname | err | relogin
  change_password           email, hash_id, currentpassword, password -> ok + hash_id (new; old one stops working), nickname | err | relogin
  purchase_request_payload  email, hash_id, info -> ok + payload (fresh random) | relogin (credentials sent but wrong)
  purchase_send_token       email, hash_id, payload, token -> ok if the payload was issued here (to this user) and not used with another token | err
POST /contact_us with action = app_contact_us  email, name, subject, message, from, app_version, IMEI -> ok | err
POST /mdic_forum with action =
  get_categories            -> [{id, title}]
  get_questions             RC -> [row], newest first, 10 rows starting at row offset RC
  get_questions_by_selected_type  type, RC, email, hash_id -> [row]; type: new_questions, most_viewed, top_rated, most_answered, my_questions ([] without a valid login)
  search_question           Q, RC -> [row] whose subject or text contains Q (case-insensitive), newest first
  show_question             I, email, hash_id -> [row + score_current_user] and num_view +1 | [] if no such question
  show_question_comments    I, email, hash_id -> [{id, date, user_nickname, user_score, comment, num_like_score, num_dislike_score, score_current_user}], oldest first
  send_comment              I, email, hash_id, comment -> ok + id | err | relogin
  insert_question           email, hash_id, subject, question, question_category (a category title) -> ok + id | err | relogin
  set_score                 I, IC, score (1 | -1), score_from (FROM_QUESTION | FROM_COMMENT: then IC is the comment id), email, hash_id
                            -> ok + num_like_score, num_dislike_score, score_current_user | err (own post, same vote twice) | relogin
  report_abuse              I, IC (0 = the question itself), desc, email, hash_id -> ok | err (already reported) | relogin
A [row] is a question: id, date, user_nickname, user_score, category_title, subject, question, num_view, num_like_score,
num_dislike_score, num_comments, state ("1" once it has a comment, else "0"), num_questions (total matching); all strings.
user_score is the author's likes minus dislikes over all their questions and comments.
Anything else: {"message_type":"error","message":"unknown action"}.
"""
import argparse
import hashlib
import itertools
import json
import os
import re
import secrets
import sqlite3
import tempfile
import threading
import time
import zipfile
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
DICTIONARY_DIR = os.path.join(os.path.dirname(HERE), "dictionary")
PAGE_SIZE = 10
EMAIL_RE = re.compile(r"^[^@\s]+@[^@\s]+\.[^@\s]+$")
ROUTES = {
    "/action": ("check_update", "check_login", "login", "register", "restore_password",
                "change_nickname", "change_password", "purchase_request_payload",
                "purchase_send_token"),
    "/contact_us": ("app_contact_us",),
    "/mdic_forum": ("get_categories", "get_questions", "get_questions_by_selected_type",
                    "search_question", "show_question", "show_question_comments", "send_comment",
                    "insert_question", "set_score", "report_abuse"),
}
UNKNOWN = {"message_type": "error", "message": "unknown action"}


def ok(message, **extra):
    return dict(message_type="success", message=message, **extra)


def err(message, kind="error"):
    return {"message_type": kind, "message": message}


RELOGIN = err("لطفا دوباره وارد حساب کاربری خود شوید.", "error_retry_login")


def to_int(text, default=-1):
    try:
        return int(str(text).strip())
    except ValueError:
        return default


def same(a, b):
    return secrets.compare_digest(a.encode("utf-8"), b.encode("utf-8"))


def password_hash(password, salt):
    return hashlib.pbkdf2_hmac("sha256", password.encode("utf-8"), salt, 20000).hex()


def date_text(timestamp):
    return time.strftime("%Y-%m-%d %H:%M", time.localtime(timestamp))


def tally(votes):
    """(likes, dislikes) as strings from a voter -> 1 / -1 map."""
    values = list(votes.values())
    return str(values.count(1)), str(values.count(-1))


def build_dictionary_zip():
    """Runs schema.sql and sample.sql line by line into a new SQLite file; returns the zip bytes."""
    with tempfile.TemporaryDirectory(prefix="dictionary-") as work:
        db_path = os.path.join(work, ".assets.atp")
        db = sqlite3.connect(db_path)
        for name in ("schema.sql", "sample.sql"):
            with open(os.path.join(DICTIONARY_DIR, name), encoding="utf-8") as f:
                for line in f:
                    if line.strip():
                        db.execute(line)
        db.commit()
        db.close()
        zip_path = os.path.join(work, "mdic.zip")
        with zipfile.ZipFile(zip_path, "w", zipfile.ZIP_DEFLATED) as archive:
            archive.write(db_path, ".assets.atp")
        with open(zip_path, "rb") as f:
            return f.read()


class State:
    """Everything the server knows. Handlers run under self.lock, one at a time."""

    def __init__(self, min_version_code, seed, download_link):
        self.lock = threading.Lock()
        self.min_version_code = min_version_code
        self.download_link = download_link
        self.users = {}         # email -> {email, nickname, salt, pw, hash_id, created}
        self.categories = []    # titles; a category's id is its position + 1
        self.questions = {}     # id -> {id, author, category, subject, text, time, views, votes}
        self.comments = {}      # id -> {id, qid, author, text, time, votes}
        self.question_ids = itertools.count(1)
        self.comment_ids = itertools.count(1)
        self.reports = []       # {kind, id, question, reporter, desc, time}
        self.contacts = []      # contact form messages as sent, plus time
        self.payloads = {}      # payload -> {email, info, token, time}
        self.resets = {}        # email -> password reset token (a real server would mail it)
        self.downloads = []     # {app_version, device, time} per GETDATA call
        self.load_seed(seed)

    def load_seed(self, seed):
        now = time.time()
        self.categories = list(seed["categories"])
        authors = []
        for i, nickname in enumerate(seed["authors"]):
            # Seed authors have no password, so nobody can log in as them.
            email = "seed%d@forum.invalid" % (i + 1)
            self.users[email] = {"email": email, "nickname": nickname, "salt": b"", "pw": None,
                                 "hash_id": None, "created": now}
            authors.append(email)
        voters = ["#seed-voter-%d" % i for i in range(20)]
        for item in sorted(seed["questions"], key=lambda s: -s["days_ago"]):
            when = now - item["days_ago"] * 86400
            question = self.add_question(authors[item["author"]],
                                         self.categories[item["category"]],
                                         item["subject"], item["question"], when)
            question["views"] = item["views"]
            likes, dislikes = item["likes"], item["dislikes"]
            question["votes"] = dict.fromkeys(voters[:likes], 1)
            question["votes"].update(dict.fromkeys(voters[likes:likes + dislikes], -1))
            for n, c in enumerate(item["comments"]):
                comment = self.add_comment(question, authors[c["author"]], c["text"],
                                           when + 3600 * (n + 1))
                comment["votes"] = dict.fromkeys(voters[:c["likes"]], 1)

    # ---- helpers ----

    def add_question(self, author, category, subject, text, when):
        question = {"id": next(self.question_ids), "author": author, "category": category,
                    "subject": subject, "text": text, "time": when, "views": 0, "votes": {}}
        self.questions[question["id"]] = question
        return question

    def add_comment(self, question, author, text, when):
        comment = {"id": next(self.comment_ids), "qid": question["id"], "author": author,
                   "text": text, "time": when, "votes": {}}
        self.comments[comment["id"]] = comment
        return comment

    def user(self, f):
        """The account whose email and hash_id match the form, else None."""
        account = self.users.get(f.get("email", "").strip().lower())
        if account and account["hash_id"] and same(account["hash_id"], f.get("hash_id", "")):
            return account
        return None

    def reputation(self, email):
        posts = itertools.chain(self.questions.values(), self.comments.values())
        return str(sum(sum(p["votes"].values()) for p in posts if p["author"] == email))

    def comments_of(self, question):
        return sorted((c for c in self.comments.values() if c["qid"] == question["id"]),
                      key=lambda c: c["id"])

    def newest(self):
        return sorted(self.questions.values(), key=lambda q: (q["time"], q["id"]), reverse=True)

    def question_row(self, question, total):
        likes, dislikes = tally(question["votes"])
        answers = len(self.comments_of(question))
        return {"id": str(question["id"]), "date": date_text(question["time"]),
                "user_nickname": self.users[question["author"]]["nickname"],
                "user_score": self.reputation(question["author"]),
                "category_title": question["category"], "subject": question["subject"],
                "question": question["text"], "num_view": str(question["views"]),
                "num_like_score": likes, "num_dislike_score": dislikes,
                "num_comments": str(answers), "state": "1" if answers else "0",
                "num_questions": str(total)}

    def comment_row(self, comment, viewer):
        likes, dislikes = tally(comment["votes"])
        return {"id": str(comment["id"]), "date": date_text(comment["time"]),
                "user_nickname": self.users[comment["author"]]["nickname"],
                "user_score": self.reputation(comment["author"]), "comment": comment["text"],
                "num_like_score": likes, "num_dislike_score": dislikes,
                "score_current_user": str(comment["votes"].get(viewer, 0))}

    def page(self, questions, f):
        offset = max(to_int(f.get("RC"), 0), 0)
        return [self.question_row(q, len(questions)) for q in questions[offset:offset + PAGE_SIZE]]

    def target(self, f, on_comment):
        """Question I, or its comment IC when on_comment; None when it does not exist."""
        question = self.questions.get(to_int(f.get("I")))
        if not question or not on_comment:
            return question
        comment = self.comments.get(to_int(f.get("IC")))
        return comment if comment and comment["qid"] == question["id"] else None

    # ---- dispatch ----

    def handle(self, path, f):
        with self.lock:
            if path == "/GETDATA":
                return self.getdata(f)
            action = f.get("action", "")
            if action not in ROUTES.get(path, ()):
                return UNKNOWN
            return getattr(self, "act_" + action)(f)

    def getdata(self, f):
        if not f.get("app_version"):
            return err("نسخه برنامه مشخص نیست.")
        self.downloads.append({"app_version": f.get("app_version", ""),
                               "device": f.get("IMEICODE", ""), "time": time.time()})
        return ok("", download_link=self.download_link)

    # ---- /action ----

    def act_check_update(self, f):
        if to_int(f.get("app_version_code"), 0) < self.min_version_code:
            alert = "نسخه جدید برنامه منتشر شده است. لطفا برنامه را به روز کنید."
            return dict(err(alert), do_disable="1", version_code=str(self.min_version_code),
                        message_alert=alert)
        return ok("شما از آخرین نسخه برنامه استفاده می کنید.")

    def act_check_login(self, f):
        account = self.user(f)
        if not account:
            return err("نشست شما معتبر نیست. لطفا دوباره وارد شوید.")
        return ok("خوش آمدید", time=str(int(account["created"])), nickname=account["nickname"])

    def act_login(self, f):
        account = self.users.get(f.get("email", "").strip().lower())
        if not account or not account["pw"] or not same(
                password_hash(f.get("password", ""), account["salt"]), account["pw"]):
            return err("ایمیل یا رمز عبور اشتباه است.")
        return ok("خوش آمدید " + account["nickname"], time=str(int(account["created"])),
                  hash_id=account["hash_id"], nickname=account["nickname"])

    def act_register(self, f):
        email = f.get("email", "").strip().lower()
        password, nickname = f.get("password", ""), f.get("nickname", "").strip()
        if not EMAIL_RE.match(email):
            return err("ایمیل نامعتبر است.")
        if not password or not nickname:
            return err("لطفا همه فیلدها را پر کنید.")
        if len(nickname) > 40:
            return err("نام مستعار بیش از حد طولانی است.")
        if email in self.users:
            return err("این ایمیل قبلا ثبت شده است.")
        salt = secrets.token_bytes(16)
        account = {"email": email, "nickname": nickname, "salt": salt,
                   "pw": password_hash(password, salt), "hash_id": secrets.token_hex(16),
                   "created": time.time()}
        self.users[email] = account
        return ok("ثبت نام با موفقیت انجام شد.", time=str(int(account["created"])),
                  hash_id=account["hash_id"], nickname=nickname)

    def act_restore_password(self, f):
        account = self.users.get(f.get("email", "").strip().lower())
        if not account or not account["pw"]:
            return err("کاربری با این ایمیل یافت نشد.")
        self.resets[account["email"]] = secrets.token_urlsafe(16)
        return ok("لینک بازیابی رمز عبور به ایمیل شما ارسال شد.")

    def act_change_nickname(self, f):
        account = self.user(f)
        if not account:
            return RELOGIN
        nickname = f.get("nickname", "").strip()
        if not nickname:
            return err("نام مستعار را وارد نکرده اید.")
        if len(nickname) > 40:
            return err("نام مستعار بیش از حد طولانی است.")
        account["nickname"] = nickname
        return ok("نام مستعار با موفقیت تغییر کرد.", nickname=nickname)

    def act_change_password(self, f):
        account = self.user(f)
        if not account:
            return RELOGIN
        if not same(password_hash(f.get("currentpassword", ""), account["salt"]), account["pw"]):
            return err("رمز عبور فعلی اشتباه است.")
        if not f.get("password", ""):
            return err("رمز عبور جدید را وارد نکرده اید.")
        account["salt"] = secrets.token_bytes(16)
        account["pw"] = password_hash(f["password"], account["salt"])
        account["hash_id"] = secrets.token_hex(16)
        return ok("رمز عبور با موفقیت تغییر کرد.", hash_id=account["hash_id"],
                  nickname=account["nickname"])

    def act_purchase_request_payload(self, f):
        # Donations work without an account; wrong credentials, though, must log in again.
        account = self.user(f)
        if not account and (f.get("email") or f.get("hash_id")):
            return RELOGIN
        payload = secrets.token_urlsafe(24)
        self.payloads[payload] = {"email": account["email"] if account else "",
                                  "info": f.get("info", ""), "token": None, "time": time.time()}
        return ok("در حال انتقال به صفحه پرداخت", payload=payload)

    def act_purchase_send_token(self, f):
        issued = self.payloads.get(f.get("payload", ""))
        token = f.get("token", "").strip()
        if not issued or not token:
            return err("اطلاعات خرید معتبر نیست.")
        account = self.user(f)
        if issued["email"] and (not account or account["email"] != issued["email"]):
            return err("این خرید متعلق به حساب دیگری است.")
        if issued["token"] and issued["token"] != token:
            return err("این خرید قبلا ثبت شده است.")
        issued["token"] = token
        return ok("خرید شما ثبت شد.")

    # ---- /contact_us ----

    def act_app_contact_us(self, f):
        if not f.get("message", "").strip():
            return err("متن پیام را وارد نکرده اید.")
        if not EMAIL_RE.match(f.get("email", "").strip()):
            return err("ایمیل نامعتبر است.")
        fields = ("email", "name", "subject", "message", "from", "app_version", "IMEI")
        self.contacts.append(dict({k: f.get(k, "") for k in fields}, time=time.time()))
        return ok("پیام شما با موفقیت ارسال شد.")

    # ---- /mdic_forum ----

    def act_get_categories(self, f):
        return [{"id": str(i + 1), "title": title} for i, title in enumerate(self.categories)]

    def act_get_questions(self, f):
        return self.page(self.newest(), f)

    def act_get_questions_by_selected_type(self, f):
        kind, questions = f.get("type", ""), self.newest()
        # Sorts are stable, so ties stay newest first.
        if kind == "my_questions":
            account = self.user(f)
            questions = [q for q in questions if account and q["author"] == account["email"]]
        elif kind == "most_viewed":
            questions.sort(key=lambda q: q["views"], reverse=True)
        elif kind == "top_rated":
            questions.sort(key=lambda q: sum(q["votes"].values()), reverse=True)
        elif kind == "most_answered":
            questions.sort(key=lambda q: len(self.comments_of(q)), reverse=True)
        elif kind != "new_questions":
            return err("unknown type")
        return self.page(questions, f)

    def act_search_question(self, f):
        needle = f.get("Q", "").strip().lower()
        return self.page([q for q in self.newest()
                          if needle in (q["subject"] + "\n" + q["text"]).lower()], f)

    def act_show_question(self, f):
        question = self.questions.get(to_int(f.get("I")))
        if not question:
            return []
        question["views"] += 1
        account = self.user(f)
        row = self.question_row(question, 1)
        row["score_current_user"] = str(question["votes"].get(account["email"], 0) if account else 0)
        return [row]

    def act_show_question_comments(self, f):
        question = self.questions.get(to_int(f.get("I")))
        if not question:
            return []
        account = self.user(f)
        viewer = account["email"] if account else None
        return [self.comment_row(c, viewer) for c in self.comments_of(question)]

    def act_send_comment(self, f):
        account = self.user(f)
        if not account:
            return RELOGIN
        question = self.questions.get(to_int(f.get("I")))
        if not question:
            return err("سوال مورد نظر یافت نشد.")
        text = f.get("comment", "").strip()
        if not text:
            return err("متن پاسخ را وارد نکرده اید.")
        comment = self.add_comment(question, account["email"], text, time.time())
        return ok("پاسخ شما با موفقیت ثبت شد.", id=str(comment["id"]))

    def act_insert_question(self, f):
        account = self.user(f)
        if not account:
            return RELOGIN
        subject, text = f.get("subject", "").strip(), f.get("question", "").strip()
        if not subject or not text:
            return err("عنوان و متن سوال را وارد کنید.")
        category = f.get("question_category", "").strip()
        if category not in self.categories:
            return err("دسته بندی انتخاب شده معتبر نیست.")
        question = self.add_question(account["email"], category, subject, text, time.time())
        return ok("سوال شما با موفقیت ثبت شد.", id=str(question["id"]))

    def act_set_score(self, f):
        account = self.user(f)
        if not account:
            return RELOGIN
        post = self.target(f, f.get("score_from") == "FROM_COMMENT")
        if not post:
            return err("مطلب مورد نظر یافت نشد.")
        score = to_int(f.get("score"), 0)
        if score not in (1, -1):
            return err("امتیاز نامعتبر است.")
        if post["author"] == account["email"]:
            return err("نمی توانید به مطلب خودتان امتیاز دهید.")
        if post["votes"].get(account["email"]) == score:
            return err("قبلا همین امتیاز را داده اید.")
        post["votes"][account["email"]] = score
        likes, dislikes = tally(post["votes"])
        return ok("امتیاز شما ثبت شد.", num_like_score=likes, num_dislike_score=dislikes,
                  score_current_user=str(score))

    def act_report_abuse(self, f):
        account = self.user(f)
        if not account:
            return RELOGIN
        on_comment = to_int(f.get("IC"), 0) != 0
        post = self.target(f, on_comment)
        if not post:
            return err("مطلب مورد نظر یافت نشد.")
        kind = "comment" if on_comment else "question"
        if any(r["kind"] == kind and r["id"] == post["id"] and r["reporter"] == account["email"]
               for r in self.reports):
            return err("قبلا این مطلب را گزارش کرده اید.")
        self.reports.append({"kind": kind, "id": post["id"], "question": to_int(f.get("I")),
                             "reporter": account["email"], "desc": f.get("desc", ""),
                             "time": time.time()})
        return ok("گزارش شما ثبت شد. با تشکر")


class Handler(BaseHTTPRequestHandler):
    server_version = "DictionaryStub/1.0"

    def read_form(self):
        if "chunked" in self.headers.get("Transfer-Encoding", "").lower():
            body = b""
            while True:
                size = int(self.rfile.readline().split(b";")[0].strip() or b"0", 16)
                if size == 0:
                    while self.rfile.readline().strip():
                        pass
                    break
                body += self.rfile.read(size)
                self.rfile.readline()
        else:
            body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        fields = parse_qs(body.decode("utf-8", "replace"), keep_blank_values=True)
        return {key: values[-1] for key, values in fields.items()}

    def send_body(self, status, content_type, body, length=True):
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        if length:
            self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def send_json(self, reply, status=200):
        body = json.dumps(reply, ensure_ascii=False).encode("utf-8")
        self.send_body(status, "application/json; charset=utf-8", body)

    def do_GET(self):
        # The app's downloader asks with GET; a POST works too.
        if urlsplit(self.path).path == "/mdic.zip":
            self.send_body(200, "application/zip", self.server.zip_bytes, not self.server.no_length)
        else:
            self.send_json(UNKNOWN, 404)

    def do_POST(self):
        path = urlsplit(self.path).path
        form = self.read_form()
        if path == "/mdic.zip":
            self.send_body(200, "application/zip", self.server.zip_bytes, not self.server.no_length)
        elif path == "/GETDATA" or path in ROUTES:
            self.send_json(self.server.state.handle(path, form))
        else:
            self.send_json(UNKNOWN, 404)


def main():
    parser = argparse.ArgumentParser(description="Stand-in for the app's web server.")
    parser.add_argument("--port", type=int, default=0, help="0 picks a free port")
    parser.add_argument("--min-version-code", type=int, default=0,
                        help="check_update rejects lower app_version_code values (0 accepts all)")
    parser.add_argument("--no-content-length", action="store_true",
                        help="send mdic.zip without a Content-Length header")
    args = parser.parse_args()
    with open(os.path.join(HERE, "seed.json"), encoding="utf-8") as f:
        seed = json.load(f)
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    port = server.server_address[1]
    server.zip_bytes = build_dictionary_zip()
    server.no_length = args.no_content_length
    server.state = State(args.min_version_code, seed, "http://127.0.0.1:%d/mdic.zip" % port)
    print("PORT %d" % port, flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()


if __name__ == "__main__":
    main()
