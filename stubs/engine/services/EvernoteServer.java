/*
 * Stand-in for Evernote's servers, which can't be had: the UserStore (checkVersion, authenticate)
 * and NoteStore (findNotes) calls the app makes, spoken as Thrift over HTTP, for the accounts and
 * notes a run puts in, and the notes' thumbnails for a request with the account's auth cookie. The
 * app reaches it through the evernote.url setting.
 */
package services;

import com.evernote.edam.error.EDAMErrorCode;
import com.evernote.edam.error.EDAMUserException;
import com.evernote.edam.notestore.NoteList;
import com.evernote.edam.type.Note;
import com.evernote.edam.type.User;
import com.evernote.edam.userstore.AuthenticationResult;
import com.evernote.edam.userstore.Constants;
import com.evernote.thrift.TBase;
import com.evernote.thrift.TException;
import com.evernote.thrift.protocol.TBinaryProtocol;
import com.evernote.thrift.protocol.TField;
import com.evernote.thrift.protocol.TMessage;
import com.evernote.thrift.protocol.TMessageType;
import com.evernote.thrift.protocol.TProtocol;
import com.evernote.thrift.protocol.TProtocolUtil;
import com.evernote.thrift.protocol.TStruct;
import com.evernote.thrift.protocol.TType;
import com.evernote.thrift.transport.TTransport;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EvernoteServer extends LocalServer {
    public static final int PORT = 18083;
    private static EvernoteServer instance;

    private static final class Account {
        String password;
        String token;
        final String shard;
        final List<Note> notes = new ArrayList<>();
        final Map<String, byte[]> thumbnails = new HashMap<>();

        Account(String password, String shard) {
            this.password = password;
            this.shard = shard;
        }
    }

    private final Map<String, Account> accounts = new HashMap<>();
    private int tokens;

    public static synchronized EvernoteServer get() {
        if (instance == null) instance = new EvernoteServer();
        return instance;
    }

    private EvernoteServer() {
        super(PORT);
        server.createContext("/edam/user", exchange -> thrift(exchange, this::userStore));
        server.createContext("/edam/note/", exchange -> thrift(exchange, this::noteStore));
        // Only a Cookie header of auth= plus the account's token is accepted. Only the shard (the
        // third path part) and the last path part, taken as the note guid, are checked. Evernote
        // also takes the token as an auth form field in a POST body.
        server.createContext("/shard/", exchange -> {
            String[] path = exchange.getRequestURI().getPath().split("/");
            String cookie = exchange.getRequestHeaders().getFirst("Cookie");
            byte[] thumbnail = null;
            synchronized (this) {
                for (Account a : accounts.values()) {
                    if (a.token != null && ("auth=" + a.token).equals(cookie) && a.shard.equals(path[2])) {
                        thumbnail = a.thumbnails.get(path[path.length - 1]);
                    }
                }
            }
            if (thumbnail == null) send(exchange, 404, "text/plain", "no thumbnail");
            else send(exchange, 200, "image/png", thumbnail);
        });
    }

    /** An account; its notes and their thumbnails are put in with note. */
    public synchronized void account(String user, String password, String shard) {
        accounts.put(user, new Account(password, shard));
    }

    public synchronized void note(String user, String guid, String title, long updated, byte[] thumbnail) {
        Note note = new Note();
        note.setGuid(guid);
        note.setTitle(title);
        note.setCreated(updated);
        note.setUpdated(updated);
        accounts.get(user).notes.add(note);
        if (thumbnail != null) accounts.get(user).thumbnails.put(guid, thumbnail);
    }

    public synchronized void clear() {
        accounts.clear();
    }

    private interface Call {
        /** Writes the result's fields for the call, or returns false for an unknown call. */
        boolean answer(String name, Map<Short, Object> args, TProtocol out) throws TException;
    }

    private void thrift(HttpExchange exchange, Call call) throws IOException {
        Memory in = new Memory(body(exchange));
        TProtocol prot = new TBinaryProtocol(in);
        try {
            TMessage message = prot.readMessageBegin();
            Map<Short, Object> args = struct(prot);
            prot.readMessageEnd();
            prot.writeMessageBegin(new TMessage(message.name, TMessageType.REPLY, message.seqid));
            prot.writeStructBegin(new TStruct(message.name + "_result"));
            boolean known;
            synchronized (this) {
                known = call.answer(message.name, args, prot);
            }
            // An unknown method gets a plain HTTP 400, where a Thrift server replies with an
            // EXCEPTION message carrying a TApplicationException.
            if (!known) {
                send(exchange, 400, "text/plain", "unknown call " + message.name);
                return;
            }
            prot.writeFieldStop();
            prot.writeStructEnd();
            prot.writeMessageEnd();
        } catch (TException e) {
            send(exchange, 400, "text/plain", e.toString());
            return;
        }
        send(exchange, 200, "application/x-thrift", in.written.toByteArray());
    }

    private static Map<Short, Object> struct(TProtocol prot) throws TException {
        Map<Short, Object> fields = new HashMap<>();
        prot.readStructBegin();
        for (TField field = prot.readFieldBegin(); field.type != TType.STOP; field = prot.readFieldBegin()) {
            switch (field.type) {
                case TType.STRING: fields.put(field.id, prot.readString()); break;
                case TType.I16: fields.put(field.id, prot.readI16()); break;
                case TType.I32: fields.put(field.id, prot.readI32()); break;
                case TType.I64: fields.put(field.id, prot.readI64()); break;
                case TType.BOOL: fields.put(field.id, prot.readBool()); break;
                case TType.STRUCT: fields.put(field.id, struct(prot)); break;
                default: TProtocolUtil.skip(prot, field.type);
            }
            prot.readFieldEnd();
        }
        prot.readStructEnd();
        return fields;
    }

    private static void result(TProtocol out, short id, TBase<?> value) throws TException {
        out.writeFieldBegin(new TField(id == 0 ? "success" : "userException", TType.STRUCT, id));
        value.write(out);
        out.writeFieldEnd();
    }

    private boolean userStore(String name, Map<Short, Object> args, TProtocol out) throws TException {
        if (name.equals("checkVersion")) {
            out.writeFieldBegin(new TField("success", TType.BOOL, (short) 0));
            out.writeBool(Constants.EDAM_VERSION_MAJOR == (Short) args.get((short) 2) && Constants.EDAM_VERSION_MINOR >= (Short) args.get((short) 3));
            out.writeFieldEnd();
        } else if (name.equals("authenticate")) {
            // Only the username and password (fields 1 and 2) are read; the consumer key and
            // secret that Evernote's authenticate takes are ignored.
            Account account = accounts.get((String) args.get((short) 1));
            if (account == null || !account.password.equals(args.get((short) 2))) {
                EDAMUserException error = new EDAMUserException(EDAMErrorCode.INVALID_AUTH);
                error.setParameter(account == null ? "username" : "password");
                result(out, (short) 1, error);
            } else {
                // Each sign-in replaces the account's token, so a token from an earlier sign-in
                // stops working for findNotes and thumbnails, unlike Evernote, where it stays
                // valid until it expires.
                account.token = "S=" + account.shard + ":U=" + (++tokens);
                User user = new User();
                user.setUsername((String) args.get((short) 1));
                user.setShardId(account.shard);
                AuthenticationResult auth = new AuthenticationResult();
                auth.setCurrentTime(System.currentTimeMillis());
                auth.setAuthenticationToken(account.token);
                auth.setExpiration(System.currentTimeMillis() + 3600000);
                auth.setUser(user);
                result(out, (short) 0, auth);
            }
        } else {
            return false;
        }
        return true;
    }

    private boolean noteStore(String name, Map<Short, Object> args, TProtocol out) throws TException {
        if (!name.equals("findNotes")) return false;
        Account account = null;
        for (Account a : accounts.values()) if (a.token != null && a.token.equals(args.get((short) 1))) account = a;
        if (account == null) {
            result(out, (short) 1, new EDAMUserException(EDAMErrorCode.AUTH_EXPIRED));
            return true;
        }
        // The NoteFilter (field 2) is ignored: every note of the account comes back, newest update
        // first, whatever order, words or notebook it asks for.
        List<Note> notes = new ArrayList<>(account.notes);
        notes.sort((a, b) -> Long.compare(b.getUpdated(), a.getUpdated()));
        int offset = (Integer) args.get((short) 3), max = (Integer) args.get((short) 4);
        List<Note> page = notes.subList(Math.min(offset, notes.size()), Math.min(offset + max, notes.size()));
        result(out, (short) 0, new NoteList(offset, notes.size(), new ArrayList<>(page)));
        return true;
    }

    /** The request's bytes to read and the reply's bytes written. */
    private static final class Memory extends TTransport {
        final ByteArrayInputStream in;
        final ByteArrayOutputStream written = new ByteArrayOutputStream();

        Memory(byte[] request) {
            in = new ByteArrayInputStream(request);
        }

        public boolean isOpen() {
            return true;
        }

        public void open() {
        }

        public void close() {
        }

        public int read(byte[] buf, int off, int len) {
            return in.read(buf, off, len);
        }

        public void write(byte[] buf, int off, int len) {
            written.write(buf, off, len);
        }
    }
}
