// Stand-in script of the report pages (personBefore, personMiddle, personCompre) served by the
// stand-in backend, not the real pages. The page's paper type is its body's data-paper-type:
// "1" 课前测, "2" 课中测, "4" 班级结课报告.
var paperType = document.body.getAttribute("data-paper-type");

function show(html) {
    document.getElementById("report").innerHTML = html;
}

function text(value) {
    return String(value).replace(/&/g, "&amp;").replace(/</g, "&lt;").replace(/>/g, "&gt;");
}

function row(name, value) {
    return "<tr><th>" + name + "</th><td>" + text(value) + "</td></tr>";
}

// The API is served on this page's host too; the token goes in its header as the app sends it.
function get(path, params, token, done) {
    fetch(path + "?" + new URLSearchParams(params), {headers: {token: token}})
        .then(function (r) { return r.json(); })
        .then(function (res) { if (res.code === "0") done(res.data); else show("<p>" + text(res.msg) + "</p>"); })
        .catch(function (e) { show("<p>加载失败：" + text(e) + "</p>"); });
}

// The app's bridge ("android") is there only inside the app.
function bridge() {
    return typeof android === "undefined" ? null : android;
}

// The answer sheets: LearnWebActivity's ShowImage reads {"imgUrl": "a,b"} (its bridge also has
// shareClassFunc), ReportWebActivity's takes the list "a,b" itself; a browser opens the first one.
function showImages(urls) {
    var app = bridge();
    if (!app) {
        window.open(urls.split(",")[0]);
    } else if (typeof app.shareClassFunc === "function") {
        app.ShowImage(JSON.stringify({imgUrl: urls}));
    } else {
        app.ShowImage(urls);
    }
}

function showLesson(d) {
    show("<h2>" + text(d.paperName) + "</h2><table>" + row("学生", d.studentName) + row("班级", d.className)
        + row("校区", d.campusName) + row("题数", d.textCount) + row("答对", d.rightCount)
        + row("得分", d.score + " / " + d.paperSumScore) + row("正确率", d.accuracy)
        + row("时间", d.createTimeStr) + "</table>"
        + (d.imgUrl ? "<button id=\"images\">查看答题卡</button>" : ""));
    if (d.imgUrl) {
        document.getElementById("images").onclick = function () { showImages(d.imgUrl); };
    }
    // the poster's data for the app's share sheet, every value as text
    var app = bridge();
    if (app && typeof app.callShareiOSBack === "function") {
        app.callShareiOSBack(JSON.stringify({paperName: d.paperName, textCount: d.textCount, rightCount: d.rightCount,
            score: d.score, accuracy: d.accuracy, campusName: d.campusName}));
    }
}

function showClass(d) {
    var rows = "";
    d.lessons.forEach(function (l) {
        rows += "<tr><td>" + text(l.lessonName) + "</td><td>" + text(l.paperName) + "</td><td>"
            + text(l.rightCount + " / " + l.textCount) + "</td><td>" + text(l.accuracy) + "</td></tr>";
    });
    show("<h2>" + text(d.className) + " 班级结课报告</h2><table>" + row("学生", d.studentName)
        + row("校区", d.campusName) + row("主讲", d.teacherName) + row("上课时间", d.classDate)
        + row("总题数", d.textCount) + row("答对", d.rightCount) + row("正确率", d.accuracy) + "</table>"
        + "<table><tr><th>课次</th><th>测试</th><th>答对/题数</th><th>正确率</th></tr>" + rows + "</table>");
}

// The app calls it once the page has loaded: (token, classId, lessonId, studentId) for a lesson's
// test, (token, classId, studentId) for the class-end report.
function iOSCallBack(token, classId, a, b) {
    if (paperType === "4") {
        get("/score/stuAnalysis/getStuClassSynthesizeAnalysis", {classId: classId, studentId: a, isStuApp: true}, token, showClass);
    } else {
        get("/score/stuAnalysis/getStuAnalysis", {classId: classId, courseUnitId: a, studentId: b, paperType: paperType}, token, showLesson);
    }
}

// A shared link carries the same values in its query.
(function () {
    var q = new URLSearchParams(location.search);
    if (q.get("token") && q.get("studentId")) {
        if (paperType === "4") {
            iOSCallBack(q.get("token"), q.get("classId"), q.get("studentId"));
        } else {
            iOSCallBack(q.get("token"), q.get("classId"), q.get("lessonId"), q.get("studentId"));
        }
    }
})();
