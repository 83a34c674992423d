/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. A Retrofit instance turns
 * each abstract method into a request, and each method returns an RxJava Observable that makes the
 * call only when subscribed and emits the parsed response entity. Most calls after sign-in send
 * the session token in a "token" request header; the sign-in, verification-code, password-reset,
 * version-check and protocol calls send none. Several paths are declared twice with different
 * return types, so one response can be read into whichever entity the caller needs. Paths starting
 * with "/" replace the base URL's path, while the few without it are resolved relative to that
 * path.
 */
package com.lordenor.studentend.constant;

import com.lordenor.studentend.bean.BaseResult;
import com.lordenor.studentend.ui.brush.entity.BrushBookEntity;
import com.lordenor.studentend.ui.brush.entity.BrushQueEntity;
import com.lordenor.studentend.ui.correct.entity.CorrectDetailEntity;
import com.lordenor.studentend.ui.correct.entity.UploadEntity;
import com.lordenor.studentend.ui.home.entity.SingelStudentResult;
import com.lordenor.studentend.ui.home.entity.SubjectEntity;
import com.lordenor.studentend.ui.home.entity.TaskEntity;
import com.lordenor.studentend.ui.im.entity.TeacherEntity;
import com.lordenor.studentend.ui.learn.entity.HistoryClassEntity;
import com.lordenor.studentend.ui.learn.entity.LearnEntity;
import com.lordenor.studentend.ui.learn.entity.LearnThreeWebEntity;
import com.lordenor.studentend.ui.learn.entity.LearnTwoWebEntity;
import com.lordenor.studentend.ui.learn.entity.LearnWebEntity;
import com.lordenor.studentend.ui.live.entity.LiveDetailEntity;
import com.lordenor.studentend.ui.live.entity.LiveEntity;
import com.lordenor.studentend.ui.live.entity.PlayBackEntity;
import com.lordenor.studentend.ui.live.entity.ReplayEntity;
import com.lordenor.studentend.ui.live.entity.SignEntity;
import com.lordenor.studentend.ui.login.entity.FirstEntity;
import com.lordenor.studentend.ui.login.entity.MassgeEntity;
import com.lordenor.studentend.ui.login.entity.ProcotoEntity;
import com.lordenor.studentend.ui.login.entity.SecondEntity;
import com.lordenor.studentend.ui.login.entity.UpdateEntity;
import com.lordenor.studentend.ui.login.entity.UserDetailsEntity;
import com.lordenor.studentend.ui.message.entity.CountResult;
import com.lordenor.studentend.ui.message.entity.FirstMessageEntity;
import com.lordenor.studentend.ui.message.entity.MessageBeanEntity;
import com.lordenor.studentend.ui.message.entity.ReadMessageResult;
import com.lordenor.studentend.ui.my.entity.AllStudentDetailResult;
import com.lordenor.studentend.ui.my.entity.ChangePasswordResult;
import com.lordenor.studentend.ui.my.entity.CoinEntity;
import com.lordenor.studentend.ui.my.entity.PostAudioEntity;
import com.lordenor.studentend.ui.myclass.entity.ClassListEntity;
import com.lordenor.studentend.ui.myclass.entity.CourseEntity;
import com.lordenor.studentend.ui.myclass.entity.EndClassEntity;
import com.lordenor.studentend.ui.myclass.entity.PageIdEntity;
import com.lordenor.studentend.ui.myclass.entity.SendStateEntity;
import com.lordenor.studentend.ui.myclass.entity.VideoEntity;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit2的配置信息，网络请求信息
 */

public interface Api {
    //登录接口
    @FormUrlEncoded
    @POST("/privilege/plogin/login")
    Observable<SecondEntity> login(@Field("account") String username,
                                   @Field("password") String password,
                                   @Field("studentId") String id,
                                   @Field("facilityModelNumber") String typeNum,
                                   @Field("facilityVersion") String typeVersion);


    /**
     * Posts the same account and password fields as login, plus a login type, a device type and a
     * verification code, and sends no token header. It returns FirstEntity, which is separate from
     * login's SecondEntity; login additionally takes a studentId.
     */
    @FormUrlEncoded
    @POST("/privilege/plogin/checkStudent")
    Observable<FirstEntity> getStudentList(@Field("account") String username,
                                           @Field("password") String password,
                                           @Field("loginType") String loginType,
                                           @Field("equType") String equType,
                                           @Field("verificationCode") String verificationCode);


    /**
     * Sends the account, the old password and the new password twice as form fields, without a
     * token. Nothing here compares newPass with verifyPass, so any matching check must happen in
     * callers or on the server.
     */
    @FormUrlEncoded
    @POST("/privilege/plogin/editPasForFirstLogin")
    Observable<UserDetailsEntity> editPasForFirstLogin(@Field("account") String account,  //给后台传回的account
                                                       @Field("oldPass") String oldPass,  //输入的旧密码
                                                       @Field("newPass") String newPass,  //输入的新密码
                                                       @Field("verifyPass") String verifyPass); //再次确认一次的新密码

    /**
     * Requests a verification code with the account and device type as URL query parameters,
     * giving a URL such as ?account=...&equType=.... Retrofit leaves out any query parameter whose
     * value is null rather than sending it empty.
     */
    @GET("/privilege/plogin/getVerificationCode")
    Observable<MassgeEntity> MessageCode(@Query("account") String account,
                                         @Query("equType") String equType);

    /**
     * Takes only the account as a query parameter and sends no token. It returns the same
     * UserDetailsEntity type as the two password-edit calls around it.
     */
    @GET("/privilege/plogin/editPCode")
    Observable<UserDetailsEntity> editPCode(@Query("account") String account);

    /**
     * Resets a password with a captcha in place of the old password, and sends no token. It posts
     * to the plogin editPas path, whereas changePassword posts to the peasonalParCenter editPas
     * path with the token and the old password.
     */
    @FormUrlEncoded
    @POST("/privilege/plogin/editPas")
    Observable<UserDetailsEntity> editPas(@Field("account") String account, //给后台传回的account
                                          @Field("captcha") String captcha, //验证码
                                          @Field("newPass") String newPass, //输入的新密码
                                          @Field("verifyPass") String verifyPass );

    /**
     * 获取首页信息的内容
     *
     * @param token
     * @return
     */
    @GET("/privilege/peasonalParCenter/getUserById")
    Observable<SingelStudentResult> getSingelStudent(@Header("token") String token);

    @Multipart
    @POST("/privilege/peasonalParCenter/fileUpload")
    Observable<PostAudioEntity> changeHead(@Header("token") String token,
                                           @Part MultipartBody.Part file);

    /**
     * Identifies the user by the token header, so this change needs the old password rather than a
     * captcha. As in the other password edits, both copies of the new password go to the server as
     * given.
     */
    @FormUrlEncoded
    @POST("/privilege/peasonalParCenter/editPas")
    Observable<ChangePasswordResult> changePassword(@Header("token") String token,
                                                    @Field("oldPass") String oldPass,
                                                    @Field("newPass") String newPass,
                                                    @Field("verifyPass") String verifyPass);

    /**
     * 上传下课后完成录音
     *
     * @param token
     * @param description
     * @param file
     * @return
     */
    @Multipart
    @POST("/educational/eduMaterial/fileUpload")
    Observable<PostAudioEntity> postVideo(@Header("token") String token,
                                          @Part("description") RequestBody description, @Part MultipartBody.Part file);

    /**
     * 整合之后的课程接口
     *
     * @param token
     * @param classId
     * @return
     */
    @GET("/educational/class/getToDoLesson")
    Observable<ClassListEntity> getToDoLessonForAll(@Header("token") String token,
                                                    @Query("classId") String classId);

    /**
     * Lists a class's finished lessons. It returns the same ClassListEntity type as
     * getToDoLessonForAll, so both lesson lists are parsed into one shape.
     */
    @GET("/educational/class/getDoneLessonList")
    Observable<ClassListEntity> getToDoneLessonListForAll(@Header("token") String token,
                                                          @Query("classId") String classId);

    /**
     * 课程中的课前预习接口
     *
     * @param token
     * @param lessonId
     * @return
     */
    @GET("/homework/paperManagerios/getPaperByLessonId")
    Observable<CourseEntity> getPaperByLessonId(@Header("token") String token,
                                                @Query("lessonId") String lessonId);

    /**
     * 有关于下课流程中的课后作业布置情况
     *
     * @param token
     * @param classId
     * @param lessonId
     * @param paperId
     * @return
     */
    @GET("/score/beforeClass/checkHasDone")
    Observable<SendStateEntity> getSendState(@Header("token") String token,
                                             @Query("classId") String classId,
                                             @Query("lessonId") String lessonId,
                                             @Query("paperId") String paperId);

    /**
     * 中间的预习视图
     *
     * @param token
     * @param lessonId
     * @return
     */
    @GET("/homework/paperManagerios/getPaperByLessonId")
    Observable<PageIdEntity> getPageId(@Header("token") String token,
                                       @Query("lessonId") String lessonId);

    /**
     * 课堂练习视图
     *
     * @param token
     * @param courseId
     * @param fileType
     * @return
     */
    @GET("/educational/class/class/findFileByLessonAndroid")
    Observable<CourseEntity> findFileByCourse(@Header("token") String token,
                                              @Query("courseId") String courseId,
                                              @Query("fileType") String fileType);

    /**
     * 课后作业中的前是模块接口
     *
     * @param token
     * @param lessonId
     * @return
     */
    @GET("/homework/paperManagerios/findBeforeClassVideo")
    Observable<VideoEntity> getClassVideo(@Header("token") String token,
                                          @Query("lessonId") String lessonId);

    /**
     * 获取当前账号下的学生信息
     *
     * @param token
     * @return
     */
    @GET("/privilege/peasonalParCenter/getAccountStudent")
    Observable<AllStudentDetailResult> getAllStudent(@Header("token") String token);

    /**
     * 获取回评列表
     *
     * @param token
     * @return
     */
    @GET("/score/correctAndroid/getDetail")
    Observable<CorrectDetailEntity> getCorrectDetail(@Header("token") String token,
                                                     @Query("correctId") String correctId);

    /**
     * 添加回评数据
     *
     * @param token
     * @param correctId
     * @param correctVideo
     * @param correctState
     * @return
     */
    @FormUrlEncoded
    @POST("/score/correctAndroid/addCorrectDetail")
    Observable<UploadEntity> addCorrectDetail(@Header("token") String token,
                                              @Field("correctId") String correctId,
                                              @Field("correctVideo") String correctVideo,
                                              @Field("correctState") String correctState);

    /**
     * 课后作业提交成功之后跳转再见页面
     *
     * @param token
     * @param classId
     * @return
     */
    @GET("educational/class/getEndClassLessonListForApp")
    Observable<EndClassEntity> getEndClassList(@Header("token") String token,
                                               @Query("classId") String classId);

    /**
     * 请求全部消息
     *
     * @param token
     * @return
     */
    @GET("message/messageAndroid/getMessageForStuApp")
    Observable<FirstMessageEntity> getFirstMessage(@Header("token") String token);

    /**
     * 请求当前的消息数量
     *
     * @param token
     * @return
     */
    @GET("/message/messageAndroid/getCount")
    Observable<CountResult> getMessageCount(@Header("token") String token);

    /**
     * 依据消息的类型请求消息
     *
     * @param token
     * @param type
     * @return
     */
    @GET("message/messageAndroid/getMessageForStuApp")
    Observable<MessageBeanEntity> getMessageByType(@Header("token") String token,
                                                   @Query("messageType") String type);

    /**
     * 读取消息
     *
     * @param token
     * @param id
     * @return
     */
    @POST("/message/messageAndroid/readMessageForStuApp")
    Observable<ReadMessageResult> DealSingleMessage(@Header("token") String token,
                                                    @Query("messageId") String id);

    /**
     * 读取全部信息
     *
     * @param token
     * @return
     */
    @POST("/message/messageAndroid/readMessageForStuApp")
    Observable<ReadMessageResult> DealAllMessage(@Header("token") String token);

    /**
     * Fetches one page of live sessions between two dates. Because type, page and pageSize are
     * primitive ints they are always sent: for example, type 1, page 2 and pageSize 10 add
     * queryType=1&currentPage=2&pageSize=10 to the URL.
     */
    @GET("/live/LiveAppStudent/getLiveList")
    Observable<LiveEntity> getLive(@Header("token") String token,
                                   @Query("startDate") String start,
                                   @Query("endDate") String end,
                                   @Query("queryType") int type,
                                   @Query("currentPage") int page,
                                   @Query("pageSize") int pageSize);

    /**
     * Calls the same getLiveList path as getLive with identical parameters, differing only in
     * parsing the response as ReplayEntity. Any difference between the two lists must therefore
     * come from the argument values passed, such as queryType.
     */
    @GET("/live/LiveAppStudent/getLiveList")
    Observable<ReplayEntity> getReplay(@Header("token") String token,
                                       @Query("startDate") String start,
                                       @Query("endDate") String end,
                                       @Query("queryType") int type,
                                       @Query("currentPage") int page,
                                       @Query("pageSize") int pageSize);

    /**
     * 请求直播间详情页
     *
     * @param token
     * @param roomId
     * @return
     */
    @GET("/live/LiveAppStudent/getRoomAndroid")
    Observable<LiveDetailEntity> getLiveDetail(@Header("token") String token,
                                               @Query("roomId") String roomId);

    /**
     * Although this is a POST, userNumber and roomId travel in the URL query string rather than in
     * a form body. updateliveAttendance posts the same two names as form fields to a different
     * path. The reply is read as a plain BaseResult.
     */
    @POST("/live/LiveAppStudent/checkLiveAttendance")
    Observable<BaseResult> GoReplay(@Header("token") String token,
                                    @Query("userNumber") String userNumber,
                                    @Query("roomId") String roomId);

    /**
     * 获取直播标识信息
     *
     * @param token
     * @param roomId
     * @param userName
     * @param userRole
     * @param studentId
     * @param userAvatar
     * @return
     */
    @GET("/live/liveManager/getSign")
    Observable<SignEntity> getSign(@Header("token") String token,
                                   @Query("roomId") String roomId,
                                   @Query("userName") String userName,
                                   @Query("userRole") String userRole,
                                   @Query("studentId") String studentId,
                                   @Query("userAvatar") String userAvatar);

    /**
     * 刷题中对学科信息的获取
     *
     * @param token
     * @param subjectId
     * @return
     */
    @GET("/homework/missionApp/getMyMissionMap")
    Observable<TaskEntity> getMyMissionMap(@Header("token") String token,
                                           @Query("subjectId") String subjectId);

    /**
     * 经过学科的信息获取当前学科的课本信息
     *
     * @param token
     * @param subjectId
     * @param gradeTypeId
     * @param gradeId
     * @param versionTypeId
     * @return
     */
    @GET("/homework/doexercise/getChapterByGradeAndTeachingVersion")
    Observable<BrushQueEntity> getChapterList(@Header("token") String token,
                                              @Query("subjectId") String subjectId,
                                              @Query("gradeTypeId") String gradeTypeId,
                                              @Query("gradeId") String gradeId,
                                              @Query("versionTypeId") String versionTypeId);

    /**
     * 带有学科信息的请求
     * @param token
     * @return
     */
    @GET("/homework/doexercise/textbookfindList")
    Observable<BrushBookEntity> getBookList(@Header("token") String token);
    /**
     * 获取学情分析中的数据
     *
     * @param token
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("/score/stuAnalysis/getStuAllAnalysisList")
    Observable<LearnEntity> getStuAllAnalysisList(@Header("token") String token,
                                                  @Query("pageNo") String pageNo,
                                                  @Query("pageSize") String pageSize);

    /**
     * Overload of the method above that also filters by classId. Retrofit reads each method's own
     * annotations, so both versions can share a name and a path. Paging values are passed as
     * strings, for example "1" and "20".
     */
    @GET("/score/stuAnalysis/getStuAllAnalysisList")
    Observable<LearnEntity> getStuAllAnalysisList(@Header("token") String token,
                                                  @Query("classId") String classId,
                                                  @Query("pageNo") String pageNo,
                                                  @Query("pageSize") String pageSize);

    /**
     * 在学情分析中的第一个接口中包含报告单信息
     *
     * @param token
     * @param classId
     * @param courseUnitId
     * @param studentId
     * @return
     */
    @GET("/score/stuAnalysis/getStuAnalysis")
    Observable<LearnTwoWebEntity> getStuAnalysis(@Header("token") String token,
                                                 @Query("classId") String classId,
                                                 @Query("courseUnitId") String courseUnitId,
                                                 @Query("studentId") String studentId, @Query
                                                         ("paperType") String paperType);

    /**
     * 学情分析中同期回评信息
     *
     * @param token
     * @param classId
     * @param courseUnitId
     * @param studentId
     * @param paperType
     * @return
     */
    @GET("/score/readPaper/getStuAnalysis")
    Observable<LearnThreeWebEntity> getReadPaperStuAnalysis(@Header("token") String token,
                                                            @Query("classId") String classId,
                                                            @Query("courseUnitId") String courseUnitId,
                                                            @Query("studentId") String studentId, @Query
                                                                    ("paperType") String paperType);

    /**
     * The Boolean isStuApp is written in its string form, so true becomes isStuApp=true. Passing
     * null drops the parameter from the URL entirely.
     */
    @GET("/score/stuAnalysis/getStuClassSynthesizeAnalysis")
    Observable<LearnWebEntity> getStuClassSynthesizeAnalysis(@Header("token") String token,
                                                             @Query("classId") String classId,
                                                             @Query("studentId") String studentId,
                                                             @Query("isStuApp") Boolean isStuApp);

    /**
     * 获取学生的成长币
     *
     * @param token
     * @param id
     * @param pages
     * @param size
     * @return
     */
    @POST("/educational/studentPoints/getStudentPointsInfo")
    Observable<CoinEntity> getCoin(@Header("token") String token, @Query("studentId") String id,
                                   @Query("pageNo") String pages,
                                   @Query("pageSize") String size);

    /**
     * Checks for an app update without a token, posting platform, version and currentVersion as
     * form fields. Because no token is needed, the call can run before sign-in.
     */
    @FormUrlEncoded
    @POST("/basicdata/applicationManagement/versionUpdateAndroid")
    Observable<UpdateEntity> versionUpdate(@Field("platform") String platform,
                                           @Field("version") String version,
                                           @Field("currentVersion") String currentVersion);

    /**
     * Reads the subject list using only the token. SubjectEntity is used by no other method in
     * this interface.
     */
    @GET("/score/correctAndroid/getSubject")
    Observable<SubjectEntity> getSubjectId(@Header("token") String token);

    /**
     * Pages through the class list, with pageNo, pageSize and type all sent as strings. A null
     * argument leaves that parameter out of the query.
     */
    @GET("/educational/class/getClassListForApp")
    Observable<HistoryClassEntity> getClassListForApp(@Header("token") String token,
                                                      @Query("pageNo") String pageNo,
                                                      @Query("pageSize") String pageSize,
                                                      @Query("type") String type);

    /**
     * This is the only method here that takes no parameters. It sends neither a token nor query
     * values, so the request is identical on every call.
     */
    @GET("/basicdata/procoto/getMtpsStudentProcoto")
    Observable<ProcotoEntity> getTmsParentProcoto();

    @FormUrlEncoded
    @POST("/live/LiveAppStudent/updateliveAttendance")
    Observable<PlayBackEntity> updateliveAttendance(@Header("token") String token, @Field("userNumber") String userNumber,
                                                    @Field("roomId") String roomId);

    /**
     * Looks up teacher information for the student whose id is passed as stuId. The line break
     * inside the annotation does not affect the parameter name.
     */
    @GET("/privilege/student/searchTeacherInfo")
    Observable<TeacherEntity> getTeacherList(@Header("token") String token, @Query("stuId") String
            stuId);

}
