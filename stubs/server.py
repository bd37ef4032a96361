#!/usr/bin/env python3
"""Stand-in for the app's two servers, which cannot be had here: the API server
(HttpClient.API_DOMAIN, with its pages and images on R.string.image_host) and the shop search
(HttpClient.HTTP_DOMAIN), as the server contract (API.md) describes them. State lives in memory, filled
from seed.json beside this file. Point the app at it as an HTTP proxy; any host is answered.

    python3 stubs/server.py --port PORT
"""
import argparse, base64, html, json, math, os, random, struct, threading, time, zlib
from datetime import datetime
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlsplit, parse_qs

HOST = 'http://api-server.example'
HOUR = 3600 * 1000
START = int(time.time() * 1000)
LOCK = threading.Lock()
S = {}
TYPES = {0: '微信', 1: '支付宝'}
HTML = 'text/html; charset=utf-8'
API = {}


class No(Exception):  # a refusal, answered as ok=false with this message
    pass


def now():
    return int(time.time() * 1000)


def day(ms):
    return datetime.fromtimestamp(ms / 1000).strftime('%Y-%m-%d')


def cents(text):
    return int(round(float(text) * 100))


def money(c):
    return '%d.%02d' % (c // 100, c % 100)


def new_user(uid, nickname, headimage='', unionid='', inviter=None, joined=None):
    S['users'][uid] = {'uid': uid, 'unionid': unionid, 'nickname': nickname, 'headimage': headimage,
                       'mobile': '', 'password': '', 'inviter': inviter, 'joined': joined or now(),
                       'income': [], 'cash': [], 'favs': [], 'data': {}}
    return S['users'][uid]


def load(path):
    seed = json.load(open(path, encoding='utf-8'))
    S.update(cats=seed['categories'], shops=seed['shops'], users={}, devices={}, codes={}, reads=set())
    for k in ('articles', 'notices', 'ads'):
        S[k] = sorted((dict(r, t=START - r['ago'] * HOUR) for r in seed[k]), key=lambda r: -r['t'])
    for r in seed['users']:
        u = new_user(r['uid'], r['nickname'], r['headimage'], r['unionid'], r.get('inviter'), START - r['ago'] * HOUR)
        u.update(mobile=r.get('mobile', ''), password=r.get('password', ''))
        u['income'] = [{'t': START - a * HOUR, 'c': cents(m), 'reason': why} for a, m, why in r['income']]
        u['cash'] = [{'t': START - a * HOUR, 'type': ty, 'c': cents(m), 'paid': p} for a, ty, m, p in r.get('cash', [])]


def find(kind, id):
    for r in S[kind]:
        if r['id'] == id:
            return r
    raise No('内容不存在')


def next_uid():
    return str(max(int(k) for k in S['users']) + 1)


def data_param(q):
    try:
        info = json.loads(q.get('data') or '')
    except ValueError:
        info = None
    if not isinstance(info, dict):
        raise No('数据格式错误')
    return info


def page(rows, q):
    p = max(int(q.get('page') or 1), 1)
    return {'records': rows[(p - 1) * 10:p * 10]}


def row(a):
    """ArticleListItem for an article, AdListItem for an ad (an ad has a price)."""
    r = {'id': a['id'], 'title': a['title'], 'createtime': a['t'],
         'thumbnail': '/upload/%s/%s.jpg' % ('ad' if 'price' in a else 'article', a['id'])}
    r.update({'shareprice': a['price']} if 'price' in a else {'readcount': a['reads']})
    return r


# ---- money: all in cents, computed from income rows and withdrawals ----

def own(u, d=None):
    return sum(r['c'] for r in u['income'] if d is None or day(r['t']) == d)


def invitees(u):
    return [v for v in S['users'].values() if v['inviter'] == u['uid']]


def invite_income(u, d=None):
    """0.50 per invitee for joining plus 20% of the invitee's own income (on day d, if given)."""
    return sum((50 if d is None or day(v['joined']) == d else 0) + own(v, d) // 5 for v in invitees(u))


def figures(u):
    """(cleared, clearing, balance): paid withdrawals, unpaid ones, and what is left."""
    cleared = sum(w['c'] for w in u['cash'] if w['paid'])
    clearing = sum(w['c'] for w in u['cash'] if not w['paid'])
    return cleared, clearing, own(u) + invite_income(u) - cleared - clearing


def signed_days(u):
    return sorted({day(r['t']) for r in u['income'] if r['reason'] == '签到'})


# ---- API, paths under /api/app; with user=True the uid must name a user ----

def api(path, user=True):
    def reg(f):
        API[path] = (f, user)
        return f
    return reg


@api('/common/launch', False)
def launch(q, u):
    S['devices'][q.get('deviceid', '')] = {k: q.get(k, '') for k in ('uid', 'deviceinfo', 'version')}


@api('/login', False)
def login(q, u):
    info = data_param(q)
    if not info.get('unionid'):
        raise No('登录信息不完整')
    for u in S['users'].values():
        if u['unionid'] == info['unionid']:
            return u['uid']
    return new_user(next_uid(), info.get('nickname') or '新用户', info.get('headimgurl') or '', info['unionid'])['uid']


@api('/login/withmobile', False)
def login_mobile(q, u):
    info = data_param(q)
    for u in S['users'].values():
        if u['mobile'] and u['mobile'] == info.get('mobile') and u['password'] == info.get('password'):
            return u['uid']
    raise No('手机号或密码错误')


@api('/bindmobile/getcode')
def getcode(q, u):
    mobile = q.get('mobile', '')
    if not (len(mobile) == 11 and mobile.isdigit()):
        raise No('请输入11位手机号')
    S['codes'][(u['uid'], mobile)] = code = '%06d' % random.randint(0, 999999)
    print('[sms] to %s for uid %s: code %s' % (mobile, u['uid'], code), flush=True)


@api('/bindmobile')
def bindmobile(q, u):
    info = data_param(q)
    mobile = info.get('mobile') or ''
    if not info.get('vcode') or S['codes'].get((u['uid'], mobile)) != info.get('vcode'):
        raise No('验证码错误')
    if not info.get('password') or info.get('password') != info.get('password2'):
        raise No('两次密码不一致或为空')
    if any(v['mobile'] == mobile and v is not u for v in S['users'].values()):
        raise No('该手机号已被绑定')
    u.update(mobile=mobile, password=info['password'])
    del S['codes'][(u['uid'], mobile)]


@api('/my/info')
def my_info(q, u):
    cleared, clearing, balance = figures(u)
    today = day(now())
    return {'nickname': u['nickname'], 'headimage': u['headimage'],
            'todayincome': money(own(u, today) + invite_income(u, today)),
            'inviteincome': money(invite_income(u)), 'spreadincome': money(own(u)),
            'clearedmoney': money(cleared), 'clearingmoney': money(clearing), 'unclearmoney': money(balance)}


@api('/my/signin')
def signin(q, u):
    if day(now()) in signed_days(u):
        raise No('今天已经签到过了')
    u['income'].append({'t': now(), 'c': 10, 'reason': '签到'})


@api('/my/signinlist', False)
def signinlist(q, u):
    return {'days': signed_days(u) if u else []}


@api('/my/spreadincome')
def spreadincome(q, u):
    return {'spreadincome': money(own(u)), 'items': [
        {'createtime': r['t'], 'incomemoney': money(r['c']), 'reason': r['reason']}
        for r in sorted(u['income'], key=lambda r: -r['t'])]}


@api('/my/invateincome')
def invateincome(q, u):
    return {'inviteincome': money(invite_income(u)), 'items': [
        {'nickname': v['nickname'], 'invatemoney': money(50), 'dividedMoney': money(own(v) // 5),
         'incomemoney': money(50 + own(v) // 5)} for v in sorted(invitees(u), key=lambda v: -v['joined'])]}


@api('/my/tocashlist')
def tocashlist(q, u):
    return {'unclearmoney': money(figures(u)[2]), 'items': [
        {'createtime': w['t'], 'typeName': TYPES[w['type']], 'money': money(w['c']), 'ispay': w['paid']}
        for w in sorted(u['cash'], key=lambda w: -w['t'])]}


@api('/my/tocash')
def tocash(q, u):
    info = data_param(q)
    try:
        kind, c = int(info.get('type')), cents(info.get('money'))
    except (TypeError, ValueError):
        kind = c = 0
    if kind not in TYPES or c <= 0:
        raise No('请填写正确的金额')
    if c > figures(u)[2]:
        raise No('余额不足')
    if kind == 1 and not (info.get('alipayaccount') and info.get('alipayname')):
        raise No('请填写支付宝账号和姓名')
    u['cash'].append({'t': now(), 'type': kind, 'c': c, 'paid': False})
    return None, '提现申请已提交'


@api('/my/invate')
def invate(q, u):
    return {'qrcodeimage': '%s/qrcode/%s.png' % (HOST, u['uid']), 'logo': HOST + '/img/logo.png',
            'invateurl': '%s/page/invate?uid=%s' % (HOST, u['uid'])}


@api('/my/invateinfo')
def invateinfo(q, u):
    yday = day(now() - 24 * HOUR)
    return {'id': u['uid'], 'allmoney': invite_income(u) / 100.0, 'yesterdaymoney': invite_income(u, yday) / 100.0,
            'allperson': len(invitees(u)), 'yesterdayperson': sum(day(v['joined']) == yday for v in invitees(u))}


@api('/my/wakeuptudi')
def wakeuptudi(q, u):
    """Reminds the invitees who have not signed in today."""
    return None, '已提醒%d位徒弟' % sum(day(now()) not in signed_days(v) for v in invitees(u))


@api('/my/data')
def mydata(q, u):
    d = dict({'name': '', 'mobile': u['mobile'], 'address': '', 'sex': 1, 'industry': 1, 'age': 1, 'income': 1}, **u['data'])
    return dict(d, id=u['uid'], nickname=u['nickname'])


@api('/my/savedata')
def savedata(q, u):
    info = data_param(q)
    u['data'].update({k: info.get(k) or '' for k in ('name', 'mobile', 'address')})
    u['data'].update({k: int(info.get(k) or 1) for k in ('sex', 'industry', 'age', 'income')})
    u['nickname'] = info.get('nickname') or u['nickname']
    return None, '保存成功'


@api('/my/favorite')
def favorite_list(q, u):
    return page([row(find('articles', a)) for a in reversed(u['favs'])], q)


@api('/article/category', False)
def category(q, u):
    return S['cats']


@api('/article/list', False)
def article_list(q, u):
    return page([row(a) for a in S['articles'] if a['cid'] == q.get('cid')], q)


@api('/article/view', False)
def article_view(q, u):
    a = find('articles', q.get('aid'))
    a['reads'] += 1
    cat = next((c['text'] for c in S['cats'] if c['id'] == a['cid']), '')
    return {'info': dict(row(a), category=cat), 'isfavorite': bool(u and a['id'] in u['favs']),
            'related': [row(r) for r in S['articles'] if r['cid'] == a['cid'] and r is not a][:5],
            'shareurl': '%s/page/article/share?id=%s&uid=%s' % (HOST, a['id'], q.get('uid', ''))}


@api('/article/favorite')
def article_favorite(q, u):
    aid = find('articles', q.get('aid'))['id']
    if aid in u['favs']:
        u['favs'].remove(aid)
    if q.get('type') == '1':
        u['favs'].append(aid)
    return None, '已收藏' if q.get('type') == '1' else '已取消收藏'


@api('/article/randget', False)
def randget(q, u):
    return [row(a) for a in random.sample(S['articles'], min(10, len(S['articles'])))]


@api('/rank/list', False)
def rank(q, u):
    return {name: [row(a) for a in sorted(S['articles'], key=lambda a: -a['reads']) if now() - a['t'] <= days * 24 * HOUR]
            for name, days in (('day', 1), ('week', 7), ('month', 30))}


@api('/notice', False)
def notices(q, u):
    return page([{'id': n['id'], 'title': n['title']} for n in S['notices'] if not n['id'].startswith('help')], q)


@api('/notice/view', False)
def notice_view(q, u):
    n = find('notices', q.get('id'))
    return {'id': n['id'], 'title': n['title'], 'createtime': n['t'], 'content': n['content']}


@api('/ad/list', False)
def ad_list(q, u):
    return page([row(a) for a in S['ads']], q)


@api('/ad/view', False)
def ad_view(q, u):
    a = find('ads', q.get('aid'))
    return {'info': row(a), 'isfavorite': bool(u and a['id'] in u['favs']),
            'related': [row(r) for r in S['ads'] if r is not a][:5],
            'shareurl': '%s/page/ad/share?id=%s&uid=%s' % (HOST, a['id'], q.get('uid', ''))}


# ---- shop search (HTTP_DOMAIN) ----

def shops(q):
    if q.get('m') != 'dpSearch.recommendShop':
        raise No('unknown method')
    try:
        p = json.loads(base64.b64decode((q.get('p') or '').replace(' ', '+')))
        lat, lng, pno, psize = float(p['lat']), float(p['lng']), int(p.get('pno') or 1), int(p.get('psize') or 10)
    except (ValueError, KeyError, TypeError):
        raise No('bad search parameter')

    def dist(s):  # metres, flat-earth approximation
        return int(111320 * math.hypot(s['lat'] - lat, (s['lng'] - lng) * math.cos(math.radians(lat))))
    rows = sorted((dict(s, distance=dist(s)) for s in S['shops'] if s['city'] == p.get('city')), key=lambda s: s['distance'])
    return {'records': rows[max(pno - 1, 0) * psize:max(pno, 1) * psize]}


# ---- pages and images on image_host ----

def html_page(title, body):
    t = html.escape(title)
    return ('<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width">'
            '<title>%s</title></head><body><h3>%s</h3>%s</body></html>' % (t, t, body))


def item_page(kind, q, reader=None):
    """An article or ad page; with a reader (a share URL) it credits the sharer once per reader."""
    r = find(kind, q.get('id'))
    u = S['users'].get(q.get('uid', ''))
    if reader and u and (kind, r['id'], u['uid'], reader) not in S['reads']:
        S['reads'].add((kind, r['id'], u['uid'], reader))
        u['income'].append({'t': now(), 'c': cents(r.get('price', '0.05')), 'reason': '分享' + ('广告' if 'price' in r else '文章')})
    return html_page(r['title'], '<img src="%s!500x300.jpg" width="100%%"><p>%s</p>' % (row(r)['thumbnail'], html.escape(r['body'])))


def invite_page(q, reader):
    """The invite URL: each new reader joins as an invitee of the sharer."""
    u = S['users'].get(q.get('uid', ''))
    if not u:
        raise No('邀请链接无效')
    if ('invite', u['uid'], reader) not in S['reads']:
        S['reads'].add(('invite', u['uid'], reader))
        uid = next_uid()
        new_user(uid, '读者' + uid, inviter=u['uid'])
    return html_page(u['nickname'] + ' 邀请你加入', '<p>邀请码：%s</p>' % u['uid'])


PAGES = {'/page/article/appview': lambda q, rd: item_page('articles', q),
         '/page/article/share': lambda q, rd: item_page('articles', q, rd),
         '/page/ad/appview': lambda q, rd: item_page('ads', q),
         '/page/ad/share': lambda q, rd: item_page('ads', q, rd),
         '/page/invate': invite_page}


def png(path):  # a 16x16 PNG of one colour, picked from the path
    raw = (b'\0' + zlib.crc32(path.encode()).to_bytes(4, 'big')[1:] * 16) * 16

    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d))
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', 16, 16, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b''))


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)  # an absolute URL (proxy style) or a plain path
        n = int(self.headers.get('Content-Length') or 0)
        q = {k: v[0] for k, v in parse_qs(self.rfile.read(n).decode('utf-8', 'replace'), True).items()}
        q.update({k: v[0] for k, v in parse_qs(url.query, True).items()})
        path = url.path.rstrip('/') or '/'
        with LOCK:
            self.route(path, q, '%s|%s' % (self.client_address[0], self.headers.get('User-Agent', '')))

    do_POST = do_GET

    def route(self, path, q, reader):
        f, needs_user = API.get(path[8:] if path.startswith('/api/app/') else '', (None, False))
        try:
            if path.lower().endswith(('.jpg', '.png')):
                self.send(200, 'image/png', png(path))
            elif path in PAGES:
                self.send(200, HTML, PAGES[path](q, reader).encode('utf-8'))
            elif path == '/ent/rest':
                self.json({'ok': True, 'data': shops(q)})
            elif f:
                u = S['users'].get(q.get('uid', ''))
                if needs_user and not u:
                    raise No('用户不存在，请先登录')
                result = f(q, u)
                data, msg = result if isinstance(result, tuple) else (result, '成功')
                self.json({'ok': True, 'msg': msg, 'data': data})
            else:
                self.json({'ok': False, 'msg': 'no such path: ' + path, 'data': None}, 404)
        except No as e:
            if path in PAGES:
                self.send(404, HTML, html_page(str(e), '').encode('utf-8'))
            else:
                self.json({'ok': False, 'msg': str(e), 'data': None})

    def json(self, obj, code=200):
        self.send(code, 'application/json; charset=utf-8', json.dumps(obj, ensure_ascii=False).encode('utf-8'))

    def send(self, code, ctype, body):
        self.send_response(code)
        self.send_header('Content-Type', ctype)
        self.send_header('Content-Length', str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == '__main__':
    ap = argparse.ArgumentParser(description='Stand-in for the app servers (see API.md).')
    ap.add_argument('--port', type=int, default=8080)
    port = ap.parse_args().port
    load(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'seed.json'))
    print('stand-in server on port %d' % port, flush=True)
    ThreadingHTTPServer(('', port), Handler).serve_forever()
