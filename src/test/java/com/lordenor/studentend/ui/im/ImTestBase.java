package com.lordenor.studentend.ui.im;

import android.content.Intent;

import com.google.gson.Gson;
import com.lordenor.studentend.ui.correct.ScreenTestBase;
import com.lordenor.studentend.ui.home.activity.HomeActivity;
import com.lordenor.studentend.ui.im.entity.EventBusImBean;
import com.zhangwuji.im.IMConnectionManager;
import com.zhangwuji.im.IMPacketListener;
import com.zhangwuji.im.TcpPacket;
import com.zhangwuji.im.packets.ChatBody;
import com.zhangwuji.im.packets.Command;
import com.zhangwuji.im.packets.HandShake2;
import com.zhangwuji.im.packets.LoginReqBody;
import com.zhangwuji.im.packets.MessageRespBody;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import stubbackend.StubBackend;

/** The chat screens: the student online through the home screen, teachers on clients of their own. */
public abstract class ImTestBase extends ScreenTestBase {

    /** Opens the home screen, whose connection logs the student in and asks for the offline messages. */
    protected HomeActivity online() {
        HomeActivity home = open(HomeActivity.class, new Intent());
        waitFor(() -> {
            EventBusImBean last = EventBus.getDefault().getStickyEvent(EventBusImBean.class);
            return last != null && "offlineMsg".equals(last.getImStatus());
        });
        return home;
    }

    /** A teacher, logged in (COMMAND_LOGIN_REQ) on a second client of the IM library. */
    protected static final class Teacher implements IMPacketListener {
        private final String id;
        private final String name;
        private final IMConnectionManager connection = new IMConnectionManager(StubBackend.HOST, 8888, this);
        private final BlockingQueue<String[]> packets = new LinkedBlockingQueue<>();

        Teacher(String id, String name) {
            this.id = id;
            this.name = name;
            connection.connect();
            connection.send(new HandShake2(new TcpPacket(Command.COMMAND_LOGIN_REQ, new LoginReqBody(id, "123456").toByte())));
            waitFor(() -> next(Command.COMMAND_LOGIN_RESP) != null);
        }

        @Override
        public void onPacket(Command command, String body) {
            packets.add(new String[] {command.name(), body});
        }

        /** Takes the first packet of that command that came, or null. */
        private String next(Command command) {
            for (String[] packet : packets) {
                if (packet[0].equals(command.name()) && packets.remove(packet)) {
                    return packet[1];
                }
            }
            return null;
        }

        /** The next chat that reaches the teacher. */
        ChatBody hears() {
            String[] body = new String[1];
            waitFor(() -> (body[0] = next(Command.COMMAND_CHAT_REQ)) != null);
            return new Gson().fromJson(body[0], MessageRespBody.class).getData();
        }

        /** Sends a text to a student, and waits until the server has taken it. */
        void says(String studentId, String text) {
            sends(studentId, 0, text);
        }

        /** Sends a student a message of that type, and waits until the server has taken it. */
        void sends(String studentId, int msgType, String content) {
            ChatBody chat = new ChatBody().setFrom(id).setTo(studentId).setMsgType(msgType).setChatType(2).setFromNick(name)
                    .setCreateTime(System.currentTimeMillis()).setContent(content);
            connection.send(new HandShake2(new TcpPacket(Command.COMMAND_CHAT_REQ, chat.toByte())));
            waitFor(() -> next(Command.COMMAND_CHAT_RESP) != null);
        }
    }
}
