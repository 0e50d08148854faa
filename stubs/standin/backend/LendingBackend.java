// Stand-in for the lending backend's business side: dispatches the decrypted request on its
// `service` code, keeps users, SMS codes, certification data, cards, coupons, loans and their
// bills, messages and invitations in memory, and answers {code, msg, data, serial} in the shapes
// the app's subscribers, beans and FormPoster callers read. What it answers follows from what it
// was sent before; a request that carries serKey is checked as the app computes it (MD5
// lower-case hex of the call site's concatenation with the app's placeholder secret).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

final class LendingBackend {

    static final String SECRET = "API_SECRET_PLACEHOLDER";       // LoginPresenter, LoanPresenter, AlertPsdPresenter
    static final String SERVICE_KEY = "YOUR_SERVICE_KEY";         // MainPresenter (001003)
    static final String SER_KEY_SALT = "YOUR_SER_KEY_SALT";       // RegistAuthenPresenter (001008)

    static final String SMS_ACCOUNT = "account";   // 001009: register, forgotten password
    static final String SMS_LOAN = "loan";         // 001005: loan confirmation
    static final String SMS_CARD = "card";         // bank card binding

    static final String[][] STATUS_NAMES = {
            {"00", "未申请"}, {"01", "已提交"}, {"02", "审核中"}, {"03", "审核失败"}, {"04", "审核通过"},
            {"05", "放款失败"}, {"06", "已放款"}, {"07", "待还款"}, {"08", "已到账"}, {"09", "已还款"},
            {"10", "已逾期"}, {"11", "审核拒绝"}};

    static final double RATE = 0.003;          // interest and service fee per day
    static final double LATE_RATE = 0.01;      // late fee per overdue day, on the principal
    static final int DEFER_DAYS = 30;
    static final int SMS_VALID_MINUTES = 10;

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter YMD = DateTimeFormatter.ofPattern("yyyyMMdd");

    static final class User {
        String userId, mobile, password, name, idCard, registered;
        boolean idChecked, captchaRequired, mobileOperators, taobao;
        String si;                                    // "SI01" student, "SI02" salaried
        JsonObject personInfo, job, student, location;
        JsonArray contacts, emergency;
        final Map<String, Integer> images = new LinkedHashMap<>();
        final List<Card> cards = new ArrayList<>();
        final List<Coupon> coupons = new ArrayList<>();
        final List<Loan> loans = new ArrayList<>();
        final List<String[]> messages = new ArrayList<>();      // id, title, time
        final List<String[]> invitations = new ArrayList<>();   // id, mobile, time
    }

    static final class Card {
        String id, bankCode, bankName, bankAccount, name, idNo, idType, resMobile, isdefault, insertTime;
    }

    static final class Coupon {
        String id, type = "1";
        int cash, moneyRestrict, timeRestrict;
        LocalDate begin, end;
        boolean used;
    }

    static final class Loan {
        int id;
        String appNo, contractNo, state, couponId, bankCardNo, bankCode, bankName, tongdun, insertTime, updateTime;
        int loanMoney, loanDays;
        double feeMoney, discount, realMoney, deferFees;
        LocalDate activeDate, dueDate, repaidDate, refusedDate;
        boolean deferred, frozen, closed;
        final List<String[]> history = new ArrayList<>();        // status, time
    }

    private final Map<String, User> usersByMobile = new LinkedHashMap<>();
    private final Map<String, User> usersById = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();   // purpose:mobile -> code, made at
    private final Map<String, JsonObject> lastRequests = new HashMap<>();
    private final Random random = new SecureRandom();
    private volatile long clockOffsetMinutes;
    private int sequence = 1000;

    static void log(String line) {
        System.out.println("[backend stand-in] " + line);
    }

    // ------------------------------------------------------------------------------ dispatch

    synchronized JsonObject handle(JsonObject req) {
        String service = str(req, "service");
        lastRequests.put(String.valueOf(service), req);
        JsonObject reply = dispatch(service == null ? "" : service, req);
        log(service + " -> " + reply.get("code").getAsString() + " " + reply.get("msg").getAsString());
        return reply;
    }

    private JsonObject dispatch(String service, JsonObject req) {
        switch (service) {
            case "001001": return login(req);
            case "001002": return register(req);
            case "001003": return mainInfo(req);
            case "001004": return accountStatus(req);
            case "001005": return loanSmsCode(req);
            case "001008": return realName(req);
            case "001009": return accountSmsCode(req);
            case "001010": return cardSmsCode(req);
            case "001011": return bindCard(req);
            case "001012": return cardList(req);
            case "001013": return uploadImage(req);
            case "001016": return changePassword(req);
            case "001017": return coupons(req, false);
            case "001018": return coupons(req, true);
            case "001019": return resetPassword(req);
            case "002001": return authenticInfo(req);
            case "002002": return savePersonInfo(req);
            case "002003": return saveJob(req);
            case "002004": return jobInfo(req);
            case "002005": return personInfo(req);
            case "002006": return submitPhase(req);
            case "002007": return codeTables();
            case "002008": return saveContacts(req);
            case "002009": return saveEmergencyContacts(req);
            case "002010": return clearIdentity(req);
            case "002011": return saveStudent(req);
            case "002012": return submitLoan(req);
            case "002013": return studentInfo(req);
            case "002014": return loanStatus(req);
            case "002015": return location(req);
            case "002016": return deferral(req);
            case "002017": return borrowingRecords(req);
            case "002018": return repaymentBill(req);
            case "002019": return closeFinishedLoan(req);
            case "004001": return addressDictionary();
            case "005001": return loanQuote(req);
            case "007003": return invitations(req);
            case "008001": return userLevel(req);
            case "009001": return messages(req);
            case "MobilePayOnlineEndPoint": return repay(req);
            default:
                return reply("S404", "服务不存在: " + service, null);
        }
    }

    // ------------------------------------------------------------------------------ account

    private JsonObject login(JsonObject req) {
        String mobile = str(req, "userName") != null ? str(req, "userName") : str(req, "mobile");
        if (!serKey(req, mobile, str(req, "password"), str(req, "code"))) {
            return badSerKey();
        }
        User user = usersByMobile.get(mobile);
        if (user == null) {
            return reply("u014", "该手机号尚未注册，请先注册", null);
        }
        if (user.captchaRequired && isEmpty(str(req, "code"))) {
            return reply("u004", "请输入图形验证码", null);
        }
        if (!user.password.equals(str(req, "password"))) {
            user.captchaRequired = true;
            return reply("u004", "密码错误", null);
        }
        user.captchaRequired = false;
        return reply("u003", "登录成功", userInfo(user));
    }

    private JsonObject register(JsonObject req) {
        String mobile = str(req, "mobile");
        String code = str(req, "code");
        String password = str(req, "password");
        if (!serKey(req, mobile, code, password)) {
            return badSerKey();
        }
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return reply("u019", "请输入正确的手机号码", null);
        }
        if (usersByMobile.containsKey(mobile)) {
            return reply("u017", "该手机号已注册，请直接登录", null);
        }
        if (!checkSms(SMS_ACCOUNT, mobile, code)) {
            return reply("u016", "短信验证码错误或已失效", null);
        }
        if (password == null || !password.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,20}$")) {
            return reply("u019", "请输入8-20位数字与字母组合的密码", null);
        }
        User user = usersById.get(addUser(mobile, password));
        return reply("u015", "注册成功", userInfo(user));
    }

    private JsonObject accountStatus(JsonObject req) {
        String mobile = str(req, "mobile");
        if (!serKey(req, mobile)) {
            return badSerKey();
        }
        return usersByMobile.containsKey(mobile)
                ? reply("u017", "该手机号已注册", null)
                : reply("u018", "该手机号尚未注册", null);
    }

    private JsonObject accountSmsCode(JsonObject req) {
        String mobile = str(req, "mobile");
        if (!serKey(req, mobile)) {
            return badSerKey();
        }
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return reply("u008", "请输入正确的手机号码", null);
        }
        makeSms(SMS_ACCOUNT, mobile);
        return reply("u007", "验证码已发送", null);
    }

    /** Forgotten password: mobile, code (the 001009 SMS code), password (the new one). */
    private JsonObject resetPassword(JsonObject req) {
        String mobile = str(req, "mobile");
        String code = str(req, "code");
        String password = str(req, "password") != null ? str(req, "password") : str(req, "newpwd");
        if (req.has("serKey") && !serKey(req, mobile, code, password)) {
            return badSerKey();
        }
        User user = usersByMobile.get(mobile);
        if (user == null) {
            return reply("u018", "该手机号尚未注册", null);
        }
        if (!checkSms(SMS_ACCOUNT, mobile, code)) {
            return reply("u016", "短信验证码错误或已失效", null);
        }
        if (password == null || !password.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,20}$")) {
            return reply("u019", "请输入8-20位数字与字母组合的密码", null);
        }
        user.password = password;
        user.captchaRequired = false;
        return reply("000", "密码重置成功", null);
    }

    private JsonObject changePassword(JsonObject req) {
        String oldpwd = str(req, "oldpwd");
        String newpwd = str(req, "newpwd");
        if (!serKey(req, str(req, "userId"), oldpwd, newpwd)) {
            return badSerKey();
        }
        User user = userOf(req);
        if (user == null) {
            return noUser();
        }
        if (!user.password.equals(oldpwd)) {
            return reply("u014", "原密码错误", null);
        }
        if (user.password.equals(newpwd)) {
            return reply("u013", "新密码不能与原密码相同", null);
        }
        if (newpwd == null || newpwd.length() < 6 || newpwd.length() > 20) {
            return reply("u019", "请输入8-20位数字与字母组合的密码", null);
        }
        user.password = newpwd;
        return reply("u012", "密码修改成功", null);
    }

    private JsonObject mainInfo(JsonObject req) {
        String userId = str(req, "userId");
        if (!check(req, BackendStandIn.md5Hex(userId + SERVICE_KEY))) {
            return badSerKey();
        }
        User user = usersById.get(userId);
        if (user == null) {
            return noUser();
        }
        JsonObject data = userInfo(user);
        Loan loan = currentLoan(user);
        data.addProperty("msg", "");
        data.addProperty("couponCount", String.valueOf(usableCoupons(user, -1, -1).size()));
        data.addProperty("cardCount", String.valueOf(user.cards.size()));
        data.addProperty("isBorrowing", loan != null && !"09".equals(status(loan)) ? "1" : "0");
        String hint = "";
        if (loan != null && loan.activeDate != null && loan.repaidDate == null) {
            long days = ChronoUnit.DAYS.between(today(), loan.dueDate);
            hint = days >= 0 ? "距离还款日还有" + days + "天" : "您的借款已逾期" + (-days) + "天";
        }
        data.addProperty("hintRepayment", hint);
        return reply("000", "成功", data);
    }

    // ------------------------------------------------------------------------------ real name

    private JsonObject realName(JsonObject req) {
        String userId = str(req, "userId");
        String idCard = str(req, "IDCard");
        String name = str(req, "name");
        if (!check(req, BackendStandIn.md5Hex(userId + idCard + SER_KEY_SALT))) {
            return badSerKey();
        }
        User user = usersById.get(userId);
        if (user == null) {
            return noUser();
        }
        if (name == null || !name.matches("^(?=.{2,15}$)[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*$")) {
            return reply("S120", "请输入正确的姓名", null);
        }
        if (idCard == null || !validIdNumber(idCard)) {
            return reply("S121", "请输入正确的身份证号码", null);
        }
        for (User other : usersById.values()) {
            if (other != user && idCard.equalsIgnoreCase(other.idCard)) {
                return reply("S122", "该身份证已被其他账号认证", null);
            }
        }
        if (user.idChecked && !idCard.equalsIgnoreCase(user.idCard)) {
            return reply("S123", "您已完成实名认证", null);
        }
        user.name = name;
        user.idCard = idCard.toUpperCase(Locale.ROOT);
        return reply("000", "认证成功", null);
    }

    /** ID-card sides ("front", "back") after 001008, and face images ("face1".."face4"). */
    private JsonObject uploadImage(JsonObject req) {
        User user = userOf(req);
        if (user == null) {
            return noUser();
        }
        String side = str(req, "side");
        if (side == null || !side.matches("front|back|face[1-4]")) {
            return reply("S130", "图片类型不正确", null);
        }
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(String.valueOf(str(req, "imgData")).replace(' ', '+'));
        } catch (IllegalArgumentException e) {
            image = new byte[0];
        }
        if (image.length == 0) {
            return reply("S131", "图片上传失败，请重试", null);
        }
        if (side.equals("front") || side.equals("back")) {
            if (user.idCard == null) {
                return reply("S132", "请先完成实名认证", null);
            }
            String idCard = str(req, "IDCard");
            String name = str(req, "name");
            // checkResult is the Face++ OCR reply for this image: the number read off the card must be the registered one
            JsonElement ocr = req.get("checkResult");
            String read = ocr != null && ocr.isJsonObject() ? str(ocr.getAsJsonObject(), "id_card_number") : null;
            if ((idCard != null && !idCard.equalsIgnoreCase(user.idCard)) || (name != null && !name.equals(user.name))
                    || (read != null && !read.equalsIgnoreCase(user.idCard))) {
                return reply("S133", "身份证信息与实名信息不一致", null);
            }
        }
        user.images.put(side, image.length);
        if (user.idCard != null && user.images.containsKey("front") && user.images.containsKey("back")) {
            user.idChecked = true;
        }
        return reply("000", "上传成功", null);
    }

    // ------------------------------------------------------------------------------ certification

    private JsonObject savePersonInfo(JsonObject req) {
        User user = userOf(req);
        if (user == null) {
            return noUser();
        }
        for (String key : new String[]{"housing", "married", "education", "addrProvince", "addrCity", "address"}) {
            if (isEmpty(str(req, key))) {
                return reply("S140", "请完善个人信息", null);
            }
        }
        JsonObject old = user.personInfo;
        user.personInfo = copy(req, "mobile", "name", "idEncry", "addrProvince", "addrProvinceName", "addrCity",
                "addrCityName", "addrCounty", "addrCountyName", "address", "socialIdentity", "education", "married", "housing");
        stamp(user.personInfo, old);
        return reply("000", "保存成功", null);
    }

    private JsonObject personInfo(JsonObject req) {
        User user = userOf(req);
        if (user == null) {
            return noUser();
        }
        if (user.personInfo == null) {
            return reply("S113", "暂无个人信息", null);
        }
        JsonObject result = savedForm(user, user.personInfo);
        result.addProperty("housingName", codeName("HouseType", str(result, "housing")));
        result.addProperty("marriedName", codeName("MaritalStatus", str(result, "married")));
        result.addProperty("educationName", codeName("EducationType", str(result, "education")));
        return resultReply(result);
    }

    /** 002003 (JobSubmitTask): the salaried identity's work information. */
    private JsonObject saveJob(JsonObject req) {
        User user = userOf(req);
        if (user == null) {
            return noUser();
        }
        for (String key : new String[]{"companyname", "companyindustry", "monthincome", "position", "address"}) {
            if (isEmpty(str(req, key))) {
                return reply("S150", "请完善职业信息", null);
            }
        }
        JsonObject old = user.job;
        user.job = copy(req, "companyname", "companyindustry", "monthincome", "addrProvince", "addrProvinceName",
                "addrCity", "addrCityName", "addrCounty", "addrCountyName", "address", "position", "companyPhone", "companynature");
        stamp(user.job, old);
        user.si = "SI02";
        return reply("000", "保存成功", null);
    }

    /** 002011 (StudentInfoSubmitTask): the student identity's school information. */
    private JsonObject saveStudent(JsonObject req) {
        User user = userOf(req);
        if (user == null) {
            return noUser();
        }
        for (String key : new String[]{"school", "begin", "address"}) {
            if (isEmpty(str(req, key))) {
                return reply("S160", "请完善学籍信息", null);
            }
        }
        JsonObject old = user.student;
        user.student = copy(req, "school", "schoolProvince", "begin", "addrProvince", "addrProvinceName", "addrCity",
                "addrCityName", "addrCounty", "addrCountyName", "address");
        stamp(user.student, old);
        user.si = "SI01";
        return reply("000", "保存成功", null);
    }

    /** 002013: the saved student information (StudentServiceBean); "S113" when there is none. */
    private JsonObject studentInfo(JsonObject req) {
        User user = userOf(req);
        if (user == null) {
            return noUser();
        }
        if (user.student == null) {
            return reply("S113", "暂无学生信息", null);
        }
        return resultReply(savedForm(user, user.student));
    }

    /** 002001: the certification hub's steps (AuthenticStatusBean), 1 = done. */
    private JsonObject authenticInfo(JsonObject req) {
        User user = userOf(req);
        if (user == null) {
            return noUser();
        }
        JsonObject data = new JsonObject();
        data.addProperty("idcard", user.personInfo != null ? 1 : 0);
        data.addProperty("workIdentity", workIdentityDone(user) ? 1 : 0);
        data.addProperty("contact", user.emergency != null ? 1 : 0);
        data.addProperty("mobileOperators", user.mobileOperators ? 1 : 0);
        data.addProperty("taobao", user.taobao ? 1 : 0);
        data.addProperty("si", user.si == null ? "" : user.si);
        data.addProperty("siName", "SI01".equals(user.si) ? "学生" : "SI02".equals(user.si) ? "上班族" : "");
        return reply("000", "成功", data);
    }

    /** 002004: the saved work information (JobServiceBean); "S113" when there is none. */
    private JsonObject jobInfo(JsonObject req) {
        User user = userOf(req);
        if (user == null) {
            return noUser();
        }
        if (user.job == null) {
            return reply("S113", "暂无职业信息", null);
        }
        JsonObject result = savedForm(user, user.job);
        result.addProperty("companyindustryName", codeName("EmpType", str(result, "companyindustry")));
        result.addProperty("positionName", codeName("OccupationType", str(result, "position")));
        return resultReply(result);
    }

    /** 002006 (IdentityIDBean): socialIdentity "SI01" / "SI02" once its form is saved, "0" to choose again. */
    private JsonObject submitPhase(JsonObject req) {
        User user = userOf(req);
        if (user == null) {
            return noUser();
        }
        String phase = str(req, "socialIdentity");
        if ("0".equals(phase)) {
            user.si = null;
        } else if ("SI01".equals(phase) && user.student != null || "SI02".equals(phase) && user.job != null) {
            user.si = phase;
        } else {
            return reply("S151", "请先提交职业身份信息", null);
        }
        return reply("000", "提交成功", null);
    }

    /** 002010 (change identity): deletes the saved work and school information. */
    private JsonObject clearIdentity(JsonObject req) {
        User user = userOf(req);
        if (user == null) {
            return noUser();
        }
        user.job = null;
        user.student = null;
        return reply("000", "成功", null);
    }

    /** 002008 (ContactsUploadTask): the phone's contacts, persons = [{name, telephone}] (as JSON text). */
    private JsonObject saveContacts(JsonObject req) {
        User user = userOf(req);
        if (user == null) {
            return noUser();
        }
        JsonArray persons = array(req, "persons");
        if (persons == null) {
            return reply("S170", "通讯录数据不正确", null);
        }
        user.contacts = persons;
        return reply("000", "上传成功", null);
    }

    /** 002009 (EmergencyContactSubmitTask): emergencyContact = [{name, telephone, type}] (as JSON text). */
    private JsonObject saveEmergencyContacts(JsonObject req) {
        User user = userOf(req);
        if (user == null) {
            return noUser();
        }
        JsonArray contacts = array(req, "emergencyContact");
        if (contacts == null || contacts.size() == 0) {
            return reply("S171", "请填写紧急联系人", null);
        }
        for (JsonElement e : contacts) {
            JsonObject c = e.isJsonObject() ? e.getAsJsonObject() : null;
            if (c == null || isEmpty(str(c, "name")) || isEmpty(str(c, "telephone")) || isEmpty(str(c, "type"))) {
                return reply("S171", "请完善紧急联系人信息", null);
            }
        }
        user.emergency = contacts;
        return reply("000", "提交成功", null);
    }

    private static JsonArray array(JsonObject req, String key) {
        JsonElement e = req.get(key);
        try {
            if (e != null && e.isJsonPrimitive()) {
                e = new JsonParser().parse(e.getAsString());
            }
        } catch (RuntimeException ex) {
            return null;
        }
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
    }

    // ------------------------------------------------------------------------------ dictionaries

    private static final String[][] CODES = {
            {"HouseType", "自有住房", "H01"}, {"HouseType", "租房", "H02"}, {"HouseType", "与父母同住", "H03"}, {"HouseType", "单位宿舍", "H04"},
            {"EducationType", "研究生及以上", "E01"}, {"EducationType", "本科", "E02"}, {"EducationType", "大专", "E03"}, {"EducationType", "高中及以下", "E04"},
            {"MaritalStatus", "未婚", "M01"}, {"MaritalStatus", "已婚", "M02"}, {"MaritalStatus", "离异", "M03"}, {"MaritalStatus", "丧偶", "M04"},
            {"EmpType", "信息技术", "EMP01"}, {"EmpType", "金融", "EMP02"}, {"EmpType", "制造业", "EMP03"}, {"EmpType", "教育", "EMP04"}, {"EmpType", "服务业", "EMP05"},
            {"OccupationType", "普通职员", "OCC01"}, {"OccupationType", "管理人员", "OCC02"}, {"OccupationType", "技术人员", "OCC03"}, {"OccupationType", "个体经营", "OCC04"},
            {"Relationship", "父母", "R01"}, {"Relationship", "配偶", "R02"}, {"Relationship", "子女", "R03"}, {"Relationship", "兄弟姐妹", "R04"},
            {"Relationship", "朋友", "R05"}, {"Relationship", "同事", "R06"}};

    private JsonObject codeTables() {
        JsonArray result = new JsonArray();
        for (String[] row : CODES) {
            result.add(codeRow(row[0], row[1], row[2]));
        }
        int year = today().getYear();
        for (int y = year - 5; y <= year; y++) {
            result.add(codeRow("beginYear", y + "年", String.valueOf(y)));
        }
        return resultReply(result);
    }

    private static JsonObject codeRow(String typecode, String name, String code) {
        JsonObject row = new JsonObject();
        row.addProperty("typecode", typecode);
        row.addProperty("name", name);
        row.addProperty("code", code);
        return row;
    }

    static String codeName(String typecode, String code) {
        for (String[] row : CODES) {
            if (row[0].equals(typecode) && row[2].equals(code)) {
                return row[1];
            }
        }
        return "";
    }

    private static final String[][][] ADDRESSES = {
            {{"110000", "北京市"}, {"110100", "北京市", "110101", "东城区", "110102", "西城区", "110105", "朝阳区", "110108", "海淀区"}},
            {{"310000", "上海市"}, {"310100", "上海市", "310101", "黄浦区", "310104", "徐汇区", "310115", "浦东新区"}},
            {{"440000", "广东省"}, {"440100", "广州市", "440104", "越秀区", "440106", "天河区"},
                    {"440300", "深圳市", "440304", "福田区", "440305", "南山区"}},
            {{"330000", "浙江省"}, {"330100", "杭州市", "330102", "上城区", "330106", "西湖区"}}};

    private JsonObject addressDictionary() {
        JsonObject data = new JsonObject();
        data.addProperty("Province", ADDRESSES[0][0][1]);
        data.addProperty("City", ADDRESSES[0][1][1]);
        data.addProperty("Zone", ADDRESSES[0][1][3]);
        JsonArray provinces = new JsonArray();
        for (String[][] p : ADDRESSES) {
            JsonObject province = idText(p[0][0], p[0][1]);
            JsonArray cities = new JsonArray();
            for (int c = 1; c < p.length; c++) {
                JsonObject city = idText(p[c][0], p[c][1]);
                JsonArray zones = new JsonArray();
                for (int z = 2; z + 1 < p[c].length; z += 2) {
                    zones.add(idText(p[c][z], p[c][z + 1]));
                }
                city.add("zone", zones);
                cities.add(city);
            }
            province.add("city", cities);
            provinces.add(province);
        }
        data.add("province", provinces);
        return reply("000", "成功", data);
    }

    private static JsonObject idText(String id, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("text", text);
        return o;
    }

    // ------------------------------------------------------------------------------ cards, coupons

    private JsonObject cardList(JsonObject req) {
        User user = userOf(req);
        if (user == null) {
            return noUser();
        }
        JsonArray list = new JsonArray();
        for (Card card : user.cards) {
            list.add(cardJson(user, card));
        }
        JsonObject data = new JsonObject();
        if (list.size() > 0) {   // a user with no cards gets no cardList
            data.add("cardList", list);
        }
        return reply("000", "成功", data);
    }

    private static JsonObject cardJson(User user, Card card) {
        JsonObject o = new JsonObject();
        o.addProperty("id", card.id);
        o.addProperty("bankCode", card.bankCode);
        o.addProperty("bankName", card.bankName);
        o.addProperty("bankAccount", card.bankAccount);
        o.addProperty("name", card.name);
        o.addProperty("idNo", card.idNo);
        o.addProperty("idType", card.idType);
        o.addProperty("resMobile", card.resMobile);
        o.addProperty("isdefault", card.isdefault);
        o.addProperty("userId", user.userId);
        o.addProperty("insertTime", card.insertTime);
        o.addProperty("updateTime", card.insertTime);
        return o;
    }

    /** 001010 (BackCardActivity, send code): checks the card form and sends a code to the reserved mobile. */
    private JsonObject cardSmsCode(JsonObject req) {
        User user = userOf(req);
        if (user == null) {
            return noUser();
        }
        JsonObject refused = checkCardForm(user, req);
        if (refused != null) {
            return refused;
        }
        makeSms(SMS_CARD, str(req, "mobile"));
        return reply("000", "验证码已发送", null);
    }

    /** 001011 (BackCardActivity, bind): the same form plus smsCode; the card is stored. */
    private JsonObject bindCard(JsonObject req) {
        User user = userOf(req);
        if (user == null) {
            return noUser();
        }
        JsonObject refused = checkCardForm(user, req);
        if (refused != null) {
            return refused;
        }
        if (!checkSms(SMS_CARD, str(req, "mobile"), str(req, "smsCode"))) {
            return reply("C005", "验证码错误或已失效", null);
        }
        // No bank is contacted: a card that passes checkCardForm and the SMS check is stored as
        // given, and the first card a user binds becomes the default.
        Card card = new Card();
        card.id = String.valueOf(++sequence);
        card.bankCode = str(req, "bankCode");
        card.bankName = str(req, "bankName");
        card.bankAccount = str(req, "cardNo");
        card.name = user.name;
        card.idNo = user.idCard;
        card.idType = str(req, "idType") == null ? "0" : str(req, "idType");
        card.resMobile = str(req, "mobile");
        card.isdefault = user.cards.isEmpty() ? "1" : "0";
        card.insertTime = now().format(TIME);
        user.cards.add(card);
        return reply("000", "绑定成功", null);
    }

    private JsonObject checkCardForm(User user, JsonObject req) {
        if (!user.idChecked) {
            return reply("C001", "请先完成实名认证", null);
        }
        String cardNo = str(req, "cardNo");
        if (cardNo == null || !cardNo.matches("\\d{16,19}")) {
            return reply("C002", "请输入正确的银行卡号", null);
        }
        if (isEmpty(str(req, "bankCode")) || isEmpty(str(req, "bankName"))) {
            return reply("C003", "请选择银行", null);
        }
        String mobile = str(req, "mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return reply("C004", "请输入正确的预留手机号", null);
        }
        String idNo = str(req, "idNo");
        if (idNo != null && !idNo.equalsIgnoreCase(user.idCard)) {
            return reply("C006", "持卡人身份信息不一致", null);
        }
        for (Card c : user.cards) {
            if (c.bankAccount.equals(cardNo)) {
                return reply("C007", "该银行卡已绑定", null);
            }
        }
        return null;
    }

    /** 001017 (all of the user's coupons) and 001018 (those usable for loan_money / loan_days). */
    private JsonObject coupons(JsonObject req, boolean forLoan) {
        User user = userOf(req);
        if (user == null) {
            return noUser();
        }
        int money = forLoan ? parseInt(str(req, "loan_money"), 0) : -1;
        int days = forLoan ? parseInt(str(req, "loan_days"), 0) : -1;
        List<Coupon> usable = usableCoupons(user, money, days);
        JsonArray enable = new JsonArray();
        JsonArray unable = new JsonArray();
        for (Coupon c : user.coupons) {
            JsonObject o = new JsonObject();
            o.addProperty("type", c.type);
            o.addProperty("used", c.used ? "1" : "0");
            o.addProperty("cash", c.cash);
            o.addProperty("beginDate", c.begin.format(DAY));
            o.addProperty("endDate", c.end.format(DAY));
            o.addProperty("timeRestrict", String.valueOf(c.timeRestrict));
            o.addProperty("moneyRestrict", String.valueOf(c.moneyRestrict));
            o.addProperty("userId", user.userId);
            if (usable.contains(c)) {
                o.addProperty("id", c.id);
                enable.add(o);
            } else {
                o.addProperty("isExpire", today().isAfter(c.end) ? "1" : "0");
                unable.add(o);
            }
        }
        JsonObject data = new JsonObject();
        data.add("enable", countList(enable));
        data.add("unable", countList(unable));
        return reply("000", "成功", data);
    }

    private static JsonObject countList(JsonArray list) {
        JsonObject o = new JsonObject();
        o.addProperty("count", list.size());
        o.add("list", list);
        return o;
    }

    private List<Coupon> usableCoupons(User user, int money, int days) {
        List<Coupon> list = new ArrayList<>();
        for (Coupon c : user.coupons) {
            if (!c.used && !today().isBefore(c.begin) && !today().isAfter(c.end)
                    && (money < 0 || money >= c.moneyRestrict) && (days < 0 || days >= c.timeRestrict)) {
                list.add(c);
            }
        }
        return list;
    }

    // ------------------------------------------------------------------------------ loans

    private JsonObject loanQuote(JsonObject req) {
        int amount = parseInt(str(req, "LOAN_AMT"), 0);
        int days = parseInt(str(req, "LOAN_DAYS"), 0);
        if (amount <= 0 || days <= 0) {
            return reply("L020", "借款金额或期限不正确", null);
        }
        double fee = amount * days * RATE;
        double discount = Math.min(parseDouble(str(req, "COUPON_DEDUCTION_AMT"), 0), fee);
        JsonObject data = new JsonObject();
        data.addProperty("LOAN_AMT", String.valueOf(amount));
        data.addProperty("LOAN_INIT_PRIN", one(amount));
        data.addProperty("LOAN_TERM", String.valueOf(days));
        data.addProperty("LOAN_DAYS", String.valueOf(days));
        data.addProperty("LOAN_INT_SUM", one(fee));
        data.addProperty("DISCOUNT_AMOUNT", one(discount));
        data.addProperty("ARRIVAL_AMOUNT", one(amount - fee + discount));
        return reply("000", "成功", data);
    }

    private JsonObject loanSmsCode(JsonObject req) {
        String mobile = str(req, "mobile");
        if (!serKey(req, mobile, str(req, "msgType"))) {
            return badSerKey();
        }
        if (!usersByMobile.containsKey(mobile)) {
            return reply("L030", "手机号码不正确", null);
        }
        makeSms(SMS_LOAN, mobile);
        return reply("000", "验证码已发送", null);
    }

    private JsonObject submitLoan(JsonObject req) {
        String userId = str(req, "userId");
        User user = usersById.get(userId);
        if (user == null) {
            return noUser();
        }
        if (!serKey(req, userId, str(req, "confirmCode"), user.mobile)) {
            return badSerKey();
        }
        if (!user.idChecked || !("1".equals(allCheck(user)) || user.taobao)) {
            // The user must be ID-checked and have either all four hub steps done (allCheck) or
            // Taobao authorised; taobao alone is enough, even with the personal, work, contact and
            // operator steps still missing.
            return reply("L001", "请先完成认证", null);
        }
        Loan open = currentLoan(user);
        if (open != null) {
            return reply("L002", "您有一笔借款尚未结清", null);
        }
        if (!checkSms(SMS_LOAN, user.mobile, str(req, "confirmCode"))) {
            return reply("L003", "验证码错误或已失效", null);
        }
        Card card = null;
        for (Card c : user.cards) {
            if (c.bankAccount.equals(str(req, "bankCardNo"))) {
                card = c;
            }
        }
        if (card == null) {
            return reply("L004", "请选择银行卡", null);
        }
        int amount = parseInt(str(req, "loanMoney"), 0);
        int days = parseInt(str(req, "loanDays"), 0);
        JsonObject level = level(user);
        if (amount < level.get("cashMin").getAsInt() || amount > level.get("cashMax").getAsInt()
                || days < level.get("daysMin").getAsInt() || days > level.get("daysMax").getAsInt()) {
            return reply("L005", "借款金额或期限超出额度", null);
        }
        Coupon coupon = null;
        String discountId = str(req, "discountId");
        if (!isEmpty(discountId)) {
            for (Coupon c : usableCoupons(user, amount, days)) {
                if (c.id.equals(discountId)) {
                    coupon = c;
                }
            }
            if (coupon == null) {
                return reply("L006", "优惠券不可用", null);
            }
            coupon.used = true;
        }
        Loan loan = new Loan();
        loan.id = ++sequence;
        loan.appNo = "AP" + now().format(YMD) + loan.id;
        loan.contractNo = "HT" + now().format(YMD) + loan.id;
        loan.loanMoney = amount;
        loan.loanDays = days;
        loan.feeMoney = amount * days * RATE;
        loan.discount = coupon == null ? 0 : Math.min(coupon.cash, loan.feeMoney);
        loan.realMoney = amount - loan.feeMoney + loan.discount;
        loan.couponId = coupon == null ? null : coupon.id;
        loan.bankCardNo = card.bankAccount;
        loan.bankCode = card.bankCode;
        loan.bankName = card.bankName;
        loan.tongdun = str(req, "tongdun");
        loan.insertTime = now().format(TIME);
        // A new application stays at "01" from here on. No review, refusal or payout ever happens
        // by itself; only the test hooks setLoanStatus and disburse move it on.
        loan.state = "01";
        user.loans.add(loan);
        history(loan, "01");
        addMessage(user, "您的借款申请已提交，正在审核中");
        return reply("000", "提交成功", null);
    }

    /** 002018: the current bill (RepaymentBean.DataBean) of the paid-out, unpaid loan. */
    private JsonObject repaymentBill(JsonObject req) {
        User user = userOf(req);
        if (user == null) {
            return noUser();
        }
        Loan loan = billLoan(user, null);
        if (loan == null) {
            return reply("R001", "暂无待还账单", null);
        }
        long toDue = ChronoUnit.DAYS.between(today(), loan.dueDate);
        long overdue = overdueDays(loan);
        JsonObject data = new JsonObject();
        data.addProperty("CONTRA_BAL", one(balance(loan)));
        data.addProperty("LOAN_PMT_DUE_DATE", loan.dueDate.format(YMD));
        data.addProperty("LOAN_DAYS", String.valueOf(ChronoUnit.DAYS.between(loan.activeDate, loan.dueDate)));
        data.addProperty("bill_status", toDue > 0 ? "U" : toDue == 0 ? "D" : "O");
        data.addProperty("AR_LATE_FEE", dotted(lateFee(loan)));
        data.addProperty("LOAN_ACTIVE_DATE", loan.activeDate.format(YMD));
        data.addProperty("LOAN_IS_DEFRRED", loan.deferred ? "Y" : "N");
        data.addProperty("LOAN_TERM", "1");
        data.addProperty("overdue_count", dotted(overdue > 0 ? balance(loan) : 0));
        data.addProperty("overdue_days", overdue + ".00");
        data.addProperty("DISCOUNT_AMOUNT", one(loan.discount));
        data.addProperty("FREEZE", loan.frozen ? "Y" : "N");
        data.addProperty("to_due_days", String.valueOf(Math.max(0, toDue)));
        data.addProperty("LOAN_INIT_PRIN", one(loan.loanMoney));
        data.addProperty("CONTR_NBR", loan.contractNo);
        return reply("000", "成功", data);
    }

    /** The user's paid-out, unpaid loan; with contrNbr given, only when it is that contract. */
    private Loan billLoan(User user, String contrNbr) {
        Loan loan = currentLoan(user);
        if (loan == null || loan.activeDate == null || loan.repaidDate != null
                || (!isEmpty(contrNbr) && !contrNbr.equals(loan.contractNo))) {
            return null;
        }
        return loan;
    }

    /** 002016 (DeferredConfirmBean): type "T" quotes a 30-day deferral, "M" confirms it with the quoted STMT_DATE and TOTAL_AMT. */
    private JsonObject deferral(JsonObject req) {
        User user = userOf(req);
        if (user == null) {
            return noUser();
        }
        Loan loan = billLoan(user, str(req, "contrNbr"));
        if (loan == null) {
            return reply("R001", "暂无待还账单", null);
        }
        if (overdueDays(loan) > 0) {
            return reply("R010", "借款已逾期，不能延期", null);
        }
        if (loan.deferred) {
            return reply("R011", "该笔借款已延期", null);
        }
        if (loan.frozen) {
            return reply("R012", "账户冻结中，暂不能延期", null);
        }
        LocalDate newDue = loan.dueDate.plusDays(DEFER_DAYS);
        double fee = loan.loanMoney * DEFER_DAYS * RATE;
        double interest = lateFee(loan);
        String type = str(req, "type");
        if ("T".equals(type)) {
            JsonObject result = new JsonObject();
            result.addProperty("CONTR_NBR", loan.contractNo);
            result.addProperty("STMT_DATE", newDue.format(YMD));
            result.addProperty("TOTAL_AMT", one(fee + interest));
            result.addProperty("PRINCIPAL", one(loan.loanMoney));
            result.addProperty("TXN_FEE", one(fee));
            result.addProperty("ADD_INTEREST", one(interest));
            return resultReply(result);
        }
        if (!"M".equals(type)) {
            return reply("R013", "请求类型不正确", null);
        }
        if (!newDue.format(YMD).equals(str(req, "STMT_DATE")) || parseInt(str(req, "TOTAL_AMT"), -1) != (int) (fee + interest)) {
            return reply("R014", "延期信息已变更，请重新确认", null);
        }
        loan.dueDate = newDue;
        loan.deferred = true;
        loan.deferFees += fee + interest;
        loan.updateTime = now().format(TIME);
        addMessage(user, "您的借款已延期，新的还款日为" + newDue.format(DAY));
        return reply("000", "延期成功", null);
    }

    /** MobilePayOnlineEndPoint (PayCashBean): pays the bill with one of the user's cards. */
    private JsonObject repay(JsonObject req) {
        User user = userOf(req);
        if (user == null) {
            return noUser();
        }
        Loan loan = billLoan(user, str(req, "contrNbr"));
        if (loan == null) {
            return reply("R001", "暂无待还账单", null);
        }
        boolean ownCard = false;
        for (Card c : user.cards) {
            ownCard |= c.bankAccount.equals(str(req, "bankCardNo"));
        }
        if (!ownCard) {
            return reply("R020", "请选择还款银行卡", null);
        }
        if (loan.frozen) {
            return reply("R021", "账户冻结中，正在进行自动扣款", null);
        }
        if (parseDouble(str(req, "amount"), 0) + 0.005 < balance(loan)) {
            return reply("R022", "还款金额不足", null);
        }
        // No money moves. An own card, a bill that is not frozen and an amount within 0.005 of the
        // balance are all it takes for the loan to count as repaid today. For example, a balance
        // of 1000.0 accepts an amount of 999.996.
        loan.repaidDate = today();
        history(loan, "09");
        addMessage(user, "还款成功，感谢您的配合");
        return reply("000", "还款成功", null);
    }

    /** 002017 (BorrowingRecordsActivity): all of the user's loans, newest first ({total, list}). */
    private JsonObject borrowingRecords(JsonObject req) {
        User user = userOf(req);
        if (user == null) {
            return noUser();
        }
        List<JsonObject> all = new ArrayList<>();
        for (int i = user.loans.size() - 1; i >= 0; i--) {
            all.add(loanJson(user, user.loans.get(i)));
        }
        return reply("000", "成功", page(all, req, Math.max(1, all.size())));
    }

    /** 002014: the current loan and its status history, newest first ("00" with an empty loan when none). */
    private JsonObject loanStatus(JsonObject req) {
        User user = userOf(req);
        if (user == null) {
            return noUser();
        }
        Loan loan = currentLoan(user);
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        if (loan == null) {
            data.addProperty("flag", "0");
            list.add(statusEntry("", "00", now().format(TIME)));
            data.add("loan", new JsonObject());
        } else {
            String status = status(loan);
            data.addProperty("flag", retryAllowed(loan) ? "1" : "0");
            String[] head = loan.history.get(loan.history.size() - 1);
            if (!head[0].equals(status)) {
                list.add(statusEntry(loan.appNo, status, loan.dueDate.plusDays(1).atStartOfDay().format(TIME)));
            }
            for (int i = loan.history.size() - 1; i >= 0; i--) {
                list.add(statusEntry(loan.appNo, loan.history.get(i)[0], loan.history.get(i)[1]));
            }
            data.add("loan", loanJson(user, loan));
        }
        data.add("list", list);
        return reply("000", "成功", data);
    }

    private static JsonObject statusEntry(String appNo, String status, String time) {
        JsonObject o = new JsonObject();
        o.addProperty("appNo", appNo);
        o.addProperty("status", status);
        o.addProperty("statusName", statusName(status));
        o.addProperty("message", "");
        o.addProperty("updateTime", time);
        return o;
    }

    private JsonObject loanJson(User user, Loan loan) {
        String status = status(loan);
        JsonObject o = new JsonObject();
        o.addProperty("id", loan.id);
        o.addProperty("userId", user.userId);
        o.addProperty("appNo", loan.appNo);
        o.addProperty("loanDate", loan.activeDate == null ? loan.insertTime.substring(0, 10) : loan.activeDate.format(DAY));
        o.addProperty("returnDate", loan.dueDate == null ? "" : loan.dueDate.format(DAY));
        o.addProperty("contractNo", loan.contractNo);
        o.addProperty("loanMoney", String.valueOf(loan.loanMoney));
        o.addProperty("loanDays", String.valueOf(loan.loanDays));
        o.addProperty("interval", loan.dueDate == null ? "" : String.valueOf(Math.max(0, ChronoUnit.DAYS.between(today(), loan.dueDate))));
        o.addProperty("realMoney", one(loan.realMoney));
        o.addProperty("dueDays", String.valueOf(overdueDays(loan)));
        o.addProperty("dueMoney", loan.activeDate == null ? "0.0" : one(balance(loan)));
        o.addProperty("lateFee", one(lateFee(loan)));
        o.addProperty("auditStatus", status);
        o.addProperty("auditStatusName", statusName(status));
        o.addProperty("feeMoney", one(loan.feeMoney));
        o.addProperty("insertTime", loan.insertTime);
        o.addProperty("updateTime", loan.updateTime);
        return o;
    }

    /** 002019: "再借一笔" / "刷新重试" closes a repaid loan, or a refused one once retry is allowed. */
    private JsonObject closeFinishedLoan(JsonObject req) {
        User user = userOf(req);
        if (user == null) {
            return noUser();
        }
        Loan loan = currentLoan(user);
        if (loan != null) {
            if (!"09".equals(status(loan)) && !retryAllowed(loan)) {
                return reply("L010", "当前借款尚未结束，暂不能重新申请", null);
            }
            loan.closed = true;
        }
        return reply("000", "成功", null);
    }

    private JsonObject userLevel(JsonObject req) {
        User user = userOf(req);
        if (user == null) {
            return noUser();
        }
        if (!"5501".equals(str(req, "productcd"))) {
            return reply("L021", "产品不存在", null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("userId", user.userId);
        data.addProperty("productcd", "5501");
        data.add("result", level(user));
        return reply("000", "成功", data);
    }

    private static final String[] LEVEL_NAMES = {"大众会员", "白银会员", "黄金会员", "钛金会员", "钻石会员"};

    /** Level 1..5 rises by one with each repaid loan; the upper amount by 500 a level. */
    private JsonObject level(User user) {
        int repaid = 0;
        for (Loan loan : user.loans) {
            if (loan.repaidDate != null) {
                repaid++;
            }
        }
        int level = Math.min(5, 1 + repaid);
        JsonObject o = new JsonObject();
        o.addProperty("id", level);
        o.addProperty("productcd", "5501");
        o.addProperty("typeLevel", String.valueOf(level));
        o.addProperty("type", String.valueOf(level));
        o.addProperty("cashMin", 500);
        o.addProperty("cashMax", 1000 + 500 * (level - 1));
        o.addProperty("intervalCash", 100);
        o.addProperty("daysMin", 7);
        o.addProperty("daysMax", 30);
        o.addProperty("intervalDays", 1);
        o.addProperty("rate", RATE);
        o.addProperty("nameLevel", LEVEL_NAMES[level - 1]);
        o.addProperty("insertTime", user.registered);
        o.addProperty("updateTime", now().format(TIME));
        return o;
    }

    // ------------------------------------------------------------------------------ messages etc.

    private JsonObject location(JsonObject req) {
        User user = userOf(req);
        if (user == null) {
            return noUser();
        }
        user.location = copy(req, "action", "longitude", "latitude", "address", "type", "uuid", "netModel", "mac",
                "phoneModel", "version", "channel", "business", "source");
        return reply("000", "成功", null);
    }

    private JsonObject messages(JsonObject req) {
        User user = userOf(req);
        if (user == null) {
            return noUser();
        }
        List<JsonObject> all = new ArrayList<>();
        for (int i = user.messages.size() - 1; i >= 0; i--) {
            String[] m = user.messages.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("messageId", m[0]);
            o.addProperty("messageTitle", m[1]);
            o.addProperty("messageTime", m[2]);
            o.addProperty("messageImgUrl", "");
            all.add(o);
        }
        return reply("000", "成功", page(all, req, 10));
    }

    private JsonObject invitations(JsonObject req) {
        User user = userOf(req);
        if (user == null) {
            return noUser();
        }
        List<JsonObject> all = new ArrayList<>();
        for (int i = user.invitations.size() - 1; i >= 0; i--) {
            String[] inv = user.invitations.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("id", Integer.parseInt(inv[0]));
            o.addProperty("userId", user.userId);
            o.addProperty("mobile", inv[1].length() == 11 ? inv[1].substring(0, 3) + "****" + inv[1].substring(7) : inv[1]);
            o.addProperty("insertTime", inv[2]);
            o.addProperty("updateTime", inv[2]);
            all.add(o);
        }
        return reply("000", "成功", page(all, req, 15));
    }

    /** {total, list} for pageNo (from 1) and pageSize. */
    private static JsonObject page(List<JsonObject> all, JsonObject req, int defaultSize) {
        int pageNo = Math.max(1, parseInt(str(req, "pageNo"), 1));
        int size = Math.max(1, parseInt(str(req, "pageSize"), defaultSize));
        JsonArray list = new JsonArray();
        for (int i = (pageNo - 1) * size; i < Math.min(all.size(), pageNo * size); i++) {
            list.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", all.size());
        data.add("list", list);
        return data;
    }

    // ------------------------------------------------------------------------------ model

    synchronized String addUser(String mobile, String password) {
        User user = new User();
        user.userId = String.valueOf(++sequence);
        user.mobile = mobile;
        user.password = password;
        user.registered = now().format(TIME);
        usersByMobile.put(mobile, user);
        usersById.put(user.userId, user);
        addCoupon(user, 10, 500, 7, 30);
        addMessage(user, "欢迎注册，新人现金券已放入您的账户");
        return user.userId;
    }

    User user(String mobile) {
        User user = usersByMobile.get(mobile);
        if (user == null) {
            throw new IllegalArgumentException("no user with mobile " + mobile);
        }
        return user;
    }

    private User userOf(JsonObject req) {
        String userId = str(req, "userId");
        return userId == null ? null : usersById.get(userId);
    }

    private JsonObject userInfo(User user) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", user.userId);
        o.addProperty("mobile", user.mobile);
        o.addProperty("name", user.name == null ? "" : user.name);
        o.addProperty("IDCard", user.idCard == null ? "" : user.idCard);
        o.addProperty("si", user.si == null ? "" : user.si);
        Loan loan = currentLoan(user);
        o.addProperty("contractNo", loan == null ? "" : loan.contractNo);
        o.addProperty("backCardItem", user.cards.size());
        o.addProperty("isCheckedIDCard", user.idChecked ? "1" : "0");
        o.addProperty("isAllCheck", allCheck(user));
        return o;
    }

    /** "1" when the four steps the certification hub gates on are done. */
    private static String allCheck(User user) {
        return user.personInfo != null && workIdentityDone(user) && user.emergency != null && user.mobileOperators ? "1" : "0";
    }

    static boolean workIdentityDone(User user) {
        return ("SI02".equals(user.si) && user.job != null) || ("SI01".equals(user.si) && user.student != null);
    }

    private Loan currentLoan(User user) {
        for (int i = user.loans.size() - 1; i >= 0; i--) {
            if (!user.loans.get(i).closed) {
                return user.loans.get(i);
            }
        }
        return null;
    }

    Loan currentLoanOf(String mobile) {
        Loan loan = currentLoan(user(mobile));
        if (loan == null) {
            throw new IllegalStateException("no current loan for " + mobile);
        }
        return loan;
    }

    /** Home-screen status: the stored state, "10" once a paid-out loan is past its due date, "09" once repaid. */
    String status(Loan loan) {
        if (loan.repaidDate != null) {
            return "09";
        }
        if (loan.activeDate != null && today().isAfter(loan.dueDate)) {
            return "10";
        }
        return loan.state;
    }

    private boolean retryAllowed(Loan loan) {
        String s = status(loan);
        return ("03".equals(s) || "11".equals(s)) && loan.refusedDate != null && today().isAfter(loan.refusedDate);
    }

    private void history(Loan loan, String status) {
        loan.updateTime = now().format(TIME);
        loan.history.add(new String[]{status, loan.updateTime});
    }

    static String statusName(String status) {
        for (String[] s : STATUS_NAMES) {
            if (s[0].equals(status)) {
                return s[1];
            }
        }
        return "";
    }

    long overdueDays(Loan loan) {
        if (loan.activeDate == null || loan.repaidDate != null) {
            return 0;
        }
        return Math.max(0, ChronoUnit.DAYS.between(loan.dueDate, today()));
    }

    double lateFee(Loan loan) {
        return loan.loanMoney * LATE_RATE * overdueDays(loan);
    }

    double balance(Loan loan) {
        return loan.repaidDate != null ? 0 : loan.loanMoney + lateFee(loan);
    }

    /** A loan applied for with the user's first card and no coupon, kept as 002012 keeps one (status "01"). */
    synchronized void applyLoan(String mobile, int amount, int days) {
        User user = user(mobile);
        Card card = user.cards.get(0);
        Loan loan = new Loan();
        loan.id = ++sequence;
        loan.appNo = "AP" + now().format(YMD) + loan.id;
        loan.contractNo = "HT" + now().format(YMD) + loan.id;
        loan.loanMoney = amount;
        loan.loanDays = days;
        loan.feeMoney = amount * days * RATE;
        loan.realMoney = amount - loan.feeMoney;
        loan.bankCardNo = card.bankAccount;
        loan.bankCode = card.bankCode;
        loan.bankName = card.bankName;
        loan.insertTime = now().format(TIME);
        loan.state = "01";
        user.loans.add(loan);
        history(loan, "01");
    }

    synchronized void disburse(String mobile) {
        User user = user(mobile);
        Loan loan = currentLoanOf(mobile);
        if (loan.activeDate == null) {
            loan.activeDate = today();
            loan.dueDate = today().plusDays(loan.loanDays);
            loan.state = "07";
            history(loan, "07");
            addMessage(user, "您申请的借款已经到账，请注意查收");
        }
    }

    synchronized void setLoanStatus(String mobile, String status) {
        Loan loan = currentLoanOf(mobile);
        if (statusName(status).isEmpty() || "00".equals(status)) {
            throw new IllegalArgumentException("status " + status);
        }
        if (status.equals("06") || status.equals("07") || status.equals("08") || status.equals("10")) {
            disburse(mobile);
            if (status.equals("10") && !today().isAfter(loan.dueDate)) {
                loan.activeDate = today().minusDays(loan.loanDays + 1);
                loan.dueDate = today().minusDays(1);
            }
        }
        if (status.equals("09")) {
            loan.repaidDate = today();
        }
        if (status.equals("03") || status.equals("11")) {
            loan.refusedDate = today();
        }
        if (!status.equals("10")) {
            loan.state = status;
        }
        history(loan, status);
    }

    void addCoupon(User user, int cash, int moneyRestrict, int timeRestrict, int validDays) {
        Coupon c = new Coupon();
        c.id = String.valueOf(++sequence);
        c.cash = cash;
        c.moneyRestrict = moneyRestrict;
        c.timeRestrict = timeRestrict;
        c.begin = today();
        c.end = today().plusDays(validDays);
        user.coupons.add(c);
    }

    void addCard(User user, String bankCode, String bankName, String cardNo) {
        Card card = new Card();
        card.id = String.valueOf(++sequence);
        card.bankCode = bankCode;
        card.bankName = bankName;
        card.bankAccount = cardNo;
        card.name = user.name;
        card.idNo = user.idCard;
        card.idType = "0";
        card.resMobile = user.mobile;
        card.isdefault = user.cards.isEmpty() ? "1" : "0";
        card.insertTime = now().format(TIME);
        user.cards.add(card);
    }

    void addMessage(User user, String title) {
        user.messages.add(new String[]{String.valueOf(++sequence), title, now().format(TIME)});
    }

    void addInvitation(User user, String inviteeMobile) {
        user.invitations.add(new String[]{String.valueOf(++sequence), inviteeMobile, now().format(TIME)});
    }

    synchronized void setIdentity(String mobile, String name, String idNumber) {
        User user = user(mobile);
        user.name = name;
        user.idCard = idNumber.toUpperCase(Locale.ROOT);
        user.idChecked = true;
    }

    synchronized void completeCertification(String mobile) {
        completeCertification(mobile, 4);
    }

    /** Marks the hub's first `steps` steps done, in its order: personal info, profession, contacts, mobile operator. */
    synchronized void completeCertification(String mobile, int steps) {
        User user = user(mobile);
        if (steps >= 1 && user.personInfo == null) {
            user.personInfo = new JsonObject();
            for (String[] kv : new String[][]{{"housing", "H01"}, {"married", "M01"}, {"education", "E02"},
                    {"addrProvince", "110000"}, {"addrProvinceName", "北京市"}, {"addrCity", "110100"},
                    {"addrCityName", "北京市"}, {"addrCounty", "110101"}, {"addrCountyName", "东城区"}, {"address", "长安街1号"}}) {
                user.personInfo.addProperty(kv[0], kv[1]);
            }
            stamp(user.personInfo, null);
        }
        if (steps >= 2 && !workIdentityDone(user)) {
            user.job = new JsonObject();
            for (String[] kv : new String[][]{{"companyname", "示例公司"}, {"companyindustry", "EMP01"}, {"monthincome", "8000"},
                    {"position", "OCC01"}, {"address", "长安街1号"}, {"companyPhone", "01000000000"}}) {
                user.job.addProperty(kv[0], kv[1]);
            }
            stamp(user.job, null);
            user.si = "SI02";
        }
        if (steps >= 3 && user.emergency == null) {
            user.emergency = new JsonArray();
        }
        user.mobileOperators |= steps >= 4;
    }

    synchronized String smsCode(String purpose, String mobile) {
        String[] sms = smsCodes.get(purpose + ":" + mobile);
        return sms == null ? null : sms[0];
    }

    synchronized JsonObject lastRequest(String service) {
        return lastRequests.get(service);
    }

    synchronized void advanceMinutes(long minutes) {
        clockOffsetMinutes += minutes;
        log("clock moved to " + now().format(TIME));
    }

    LocalDateTime now() {
        // Time is the machine clock plus the offset that advanceMinutes adds up. Every due date,
        // overdue count, coupon window and SMS expiry in this class follows this shifted clock,
        // not the wall clock.
        return LocalDateTime.now().plusMinutes(clockOffsetMinutes);
    }

    LocalDate today() {
        return now().toLocalDate();
    }

    synchronized JsonObject snapshot(User user) {
        JsonObject o = userInfo(user);
        o.add("personInfo", user.personInfo);
        o.add("job", user.job);
        o.add("student", user.student);
        o.add("contacts", user.contacts);
        o.add("emergency", user.emergency);
        o.add("location", user.location);
        o.addProperty("mobileOperators", user.mobileOperators);
        o.addProperty("taobao", user.taobao);
        JsonArray images = new JsonArray();
        for (String side : user.images.keySet()) {
            images.add(new JsonPrimitive(side));
        }
        o.add("images", images);
        JsonArray cards = new JsonArray();
        for (Card card : user.cards) {
            cards.add(cardJson(user, card));
        }
        o.add("cards", cards);
        JsonArray loans = new JsonArray();
        for (Loan loan : user.loans) {
            JsonObject l = loanJson(user, loan);
            l.addProperty("closed", loan.closed);
            l.addProperty("bankCardNo", loan.bankCardNo);
            l.addProperty("couponId", loan.couponId);
            l.addProperty("tongdun", loan.tongdun);
            loans.add(l);
        }
        o.add("loans", loans);
        return o;
    }

    private void makeSms(String purpose, String mobile) {
        // The loan code box (CustomLoanDialog, LoanVerifyCodeListener) takes exactly 4 digits.
        String code = SMS_LOAN.equals(purpose) ? String.format("%04d", random.nextInt(10000))
                : String.format("%06d", random.nextInt(1000000));
        smsCodes.put(purpose + ":" + mobile, new String[]{code, now().format(TIME)});
        // The code is only kept in smsCodes and written to this log, where the test hook
        // lastSmsCode reads it. No message goes to the phone, even though the callers' replies say
        // "验证码已发送".
        log("SMS code for " + mobile + " (" + purpose + "): " + code);
    }

    /** The code matches the last one made for this mobile and purpose within its validity; it is then used up. */
    private boolean checkSms(String purpose, String mobile, String code) {
        String[] sms = smsCodes.get(purpose + ":" + mobile);
        if (sms == null || code == null || !sms[0].equals(code.trim())
                || LocalDateTime.parse(sms[1], TIME).plusMinutes(SMS_VALID_MINUTES).isBefore(now())) {
            return false;
        }
        smsCodes.remove(purpose + ":" + mobile);
        return true;
    }

    // ------------------------------------------------------------------------------ helpers

    /** "000" with data {result}. */
    static JsonObject resultReply(JsonElement result) {
        JsonObject data = new JsonObject();
        data.add("result", result);
        return reply("000", "成功", data);
    }

    /** A saved form as its screen reads it back: a copy with the user's id and userId. */
    private static JsonObject savedForm(User user, JsonObject saved) {
        JsonObject result = new JsonParser().parse(saved.toString()).getAsJsonObject();
        result.addProperty("id", Integer.parseInt(user.userId));
        result.addProperty("userId", user.userId);
        return result;
    }

    static JsonObject reply(String code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        o.addProperty("serial", Long.toString(System.nanoTime(), 36));
        return o;
    }

    private static JsonObject noUser() {
        return reply("S002", "用户不存在，请重新登录", null);
    }

    private static JsonObject badSerKey() {
        return reply("S001", "请求签名校验失败", null);
    }

    /** serKey = MD5 hex of the parts in the call site's order (a null part reads "null", as Java's + does) + SECRET. */
    private static boolean serKey(JsonObject req, String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            sb.append(p);
        }
        return check(req, BackendStandIn.md5Hex(sb.append(SECRET).toString()));
    }

    private static boolean check(JsonObject req, String expected) {
        return expected.equals(str(req, "serKey"));
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static int parseInt(String s, int fallback) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (Exception e) {
            return fallback;
        }
    }

    static double parseDouble(String s, double fallback) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return fallback;
        }
    }

    /** Amounts with one decimal ("90.0"): the screens append "0元". */
    static String one(double v) {
        return String.format(Locale.US, "%.1f", v);
    }

    /** Bill amounts as the repayment screen reads them: ".00" for none, else two decimals. */
    static String dotted(double v) {
        return v == 0 ? ".00" : String.format(Locale.US, "%.2f", v);
    }

    private static JsonObject copy(JsonObject req, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (req.has(k) && !req.get(k).isJsonNull()) {
                o.add(k, req.get(k));
            }
        }
        return o;
    }

    private void stamp(JsonObject target, JsonObject existing) {
        String now = now().format(TIME);
        target.addProperty("insertTime", existing != null && existing.has("insertTime") ? existing.get("insertTime").getAsString() : now);
        target.addProperty("updateTime", now);
    }

    /** 18 characters, a real date of birth and the GB 11643 check character. */
    static boolean validIdNumber(String id) {
        if (!id.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        try {
            LocalDate.parse(id.substring(6, 14), YMD);
        } catch (Exception e) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
