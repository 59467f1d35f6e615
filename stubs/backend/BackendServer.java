// Stand-in for the taxi backend that can't be had: a small working server on this machine's loopback
// that speaks WebSocket (with a minimal RFC 6455 handshake and framing) and plain HTTP, and answers
// the driver app from the data it keeps (BackendState: drivers, tariffs, balance, offers, orders).
package backend;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The backend stand-in. One port serves both:
 *
 * <p>WebSocket (any path; the socket's upgrade request must carry an X-Ray-Target header, as the
 * app's SocketOpener sends; permessage-deflate is declined). Every message is a JSON object whose
 * "id" names it and whose members are named as the app's protocol.Message classes name their
 * fields. The app sends one message a text; the server sends envelopes {"firstId": n, "messages":
 * [...], "complete": true}, its messages numbered from 1 on each socket. From the app:
 * <ul>
 * <li>1 login {value: the driver's credential} (proto.StringRequest): the server answers in one
 *     envelope 129 login {accepted, state: the page the app opens, views.ViewState names}; a refused
 *     credential gets only that, a driver registered with no company also {companies: [{id, name}]}, one whose account is blocked or pending {reason: BLOCKED, PENDING}. An accepted one starts the session: 144 driver info {driverInfo: id, name, phone, rating, license, imageId, vehicle, availableChannels;
 *     extras: owner, localAccount (the driver's id, which keys the wallet)}, 408 tariffs {tariffIds}, 405 profile {tariffs,
 *     currency, serverTime, sosPhone, creditEnabled, fleet {name, phone}, channels, workAreas} (the app needs 144 and 408 before 405), 409 contacts {supportPhone,
 *     emergencyPhone, email}, 265 transactions {transactions} (api.TimingEntry form), 267 {requestId, type PAYOUT, done false} for each open payout
 *     (later 267 when a payout is asked, requestPayout, or paid, payOut: done true, then 265), 610 order
 *     status {orderId, state} for an active order, 50 online state {online}, 300 offer
 *     (messages.OfferEvent) for each open offer while the driver is online, 963 the server's time
 *     {serverTime}, then 135 session ready {}.</li>
 * <li>50 online state {online}: the driver goes online or offline; answer 50 {online}, then 300 for
 *     each open offer when online. Offers go only to drivers online; a closed socket takes its
 *     driver offline.</li>
 * <li>2 ping {}: 3 pong {time}.</li>
 * <li>155 time request {clientTime}: 963 {serverTime}, the state's clock (also before a session start).</li>
 * <li>300 location {location: {latitude, longitude, timestamp}}: stored when later than the last;
 *     no answer.</li>
 * <li>131 close session (profile switch), 132 close auth (logout): the session ends and the driver
 *     goes offline; no answer.</li>
 * <li>144 driver info {driverInfo}: the edited name, licence, photo, phone, e-mail, emergency phone, vehicle (model, color, plate, label,
 *     passengers, year, imageId) and work profile (displayName, area, billRate) kept; answer 144 (a blank licence is refused once one is kept).</li>
 * <li>408 tariffs {tariffIds}: the tariffs of the driver's vehicle type kept; answer 408.</li>
 * <li>20 offer answer {orderId (the offer's id), accept, eta} (messages.OfferAnswer): answer 21 {orderId,
 *     accepted, activeOrderId, phone (the passenger's), paymentMethods, costConfirmationMode (the tariff's payment terms), linked, manualCostEnabled, giveChangeEnabled, discountPercent, discountMax (the tariff's discount, null without one), scheduledAt (a pre-order's time, null for one to start now), autoPrice (the tariff priced by the stand-in), error} (messages.OfferReply); an acceptance taken makes the offer the
 *     driver's order (then 610; linked: taken on the last leg of the driver's order, it starts when that one finishes, and 301 offer gone {orderId} to the other drivers; 301 to all when the dispatcher withdraws an offer, withdrawOffer).</li>
 * <li>611 order status {orderId, status, resolver (the address of the location), time, location, fee} (messages.OrderStatusRequest, domain.OrderStatus
 *     names): answer 610 with the order's status, changed (its address kept with it) or, when refused, as it stays; a finished
 *     order books fare and commission, and 265 follows; a driver's cancellation goes by the cancel terms (613):
 *     its fee must be the one agreed to (fee) and is booked, then 265; one not agreed to is refused with
 *     cancellationFee {value, currency}, the fee asked.</li>
 * <li>613 cancel terms {orderId} (model.OrderIdRequest): answer 614 {amount ({value, currency}, null when free),
 *     reasons} (model.ProfileConfig); 615 cancel {orderId, status, reason, comment, fee} (cancel.CancelRequest): the order
 *     goes to the status (a driver's cancellation; a fee of the terms must be the one agreed to, and is booked; the comment is kept),
 *     answer 610, then 265.</li>
 * <li>40 request {seq, name, type, payload} (messages.RequestBuilder): answer 41 {seq, ok, result | error}; names balance,
 *     profile, orders, transactions, offers, tariffs, contacts, stats (today's figures: {rating (a share), earnings, balance,
 *     currency, hours, onlineMillis}), workingRadius (GET: {radius (null while not set), min,
 *     max, step}; SET with payload {radius}: kept when within min..max, else refused), stripe ({connected}: the driver's Stripe account).</li>
 * </ul>
 * A refused message gets 99 error {replyTo, code, message}. Before a session start only 1, 2 and 155
 * are accepted.
 *
 * <p>HTTP: GET /endpoints (the endpoint forms the app stores, pointing here: see app.urls.UrlCodec),
 * GET /state (all the data), POST /offers {pickup, dropoff ({latitude, longitude} each), fare, currency?, tariffId?, ttlSeconds?}
 * (creates an offer and pushes it to the drivers online; answers the offer), GET /health, and the
 * wallet's POST /driver/wallet, /driver/recipients, /driver/transfer, /driver/topup (see wallet), the subscription's /driver/subscription, the registration's /driver/register {credential, company}, the profile documents' /driver/documents and /driver/document {id, value}, the account's deletion /driver/account/delete.
 *
 * <p>Start: {@code BackendServer.start(port)} (0 picks a free port; {@link #port()} tells it), or the
 * main method: port from the first argument, else the backend.port property, else the BACKEND_PORT
 * variable, else 0; it prints the address and, with -Dbackend.portFile=PATH, writes the port there.
 */
public final class BackendServer implements AutoCloseable {

    private static final String WEBSOCKET_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    private static final int MAX_HEADER_BYTES = 64 * 1024;

    public final BackendState state;
    private final ServerSocket serverSocket;
    private final ExecutorService workers = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "backend-stand-in");
        thread.setDaemon(true);
        return thread;
    });
    private final List<WebSocketConnection> connections = new CopyOnWriteArrayList<>();
    private final List<Socket> sockets = new CopyOnWriteArrayList<>();
    /** The X-Ray-Target and Host headers of each socket upgrade, in order (for checks). */
    public final List<Map<String, String>> upgrades = new CopyOnWriteArrayList<>();
    private volatile boolean closed;

    private BackendServer(BackendState state, int port) throws IOException {
        this.state = state;
        this.serverSocket = new ServerSocket();
        this.serverSocket.setReuseAddress(true);
        this.serverSocket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
    }

    /** Starts a server with the sample data on 127.0.0.1 at the port (0: a free one). */
    public static BackendServer start(int port) throws IOException {
        return start(BackendState.withSampleData(System::currentTimeMillis), port);
    }

    public static BackendServer start(BackendState state, int port) throws IOException {
        BackendServer server = new BackendServer(state, port);
        server.workers.execute(server::acceptLoop);
        server.workers.execute(server::startDuePreorders);
        return server;
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    /** ws://127.0.0.1:port/ */
    public String webSocketUrl() {
        return "ws://127.0.0.1:" + port() + "/";
    }

    /** http://127.0.0.1:port */
    public String httpUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The endpoint form (app.urls.UrlCodec's JSON) of this server. */
    public Map<String, Object> endpointForm() {
        return Json.object("scheme", "ws", "host", "127.0.0.1", "port", String.valueOf(port()),
                "tlsStrategy", "DEFAULT", "transport", "websocket", "sourceInfo", "backend-stand-in");
    }

    /** Every quarter of a second: the pre-orders whose time has come start (BackendState.startDuePreorders), their drivers told (610). */
    private void startDuePreorders() {
        while (!closed) {
            for (Map<String, Object> order : state.startDuePreorders()) {
                pushStatus(order);
            }
            try {
                Thread.sleep(250);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void acceptLoop() {
        while (!closed) {
            try {
                Socket socket = serverSocket.accept();
                sockets.add(socket);
                workers.execute(() -> serve(socket));
            } catch (IOException e) {
                if (!closed) {
                    System.err.println("backend stand-in: accept failed: " + e);
                }
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            s.setSoTimeout(0);
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            OutputStream out = s.getOutputStream();
            String head = readHead(in);
            if (head == null) {
                return;
            }
            String[] lines = head.split("\r\n");
            String[] requestLine = lines[0].split(" ");
            if (requestLine.length < 3) {
                respond(out, 400, Json.object("error", "bad request line"));
                return;
            }
            Map<String, String> headers = new LinkedHashMap<>();
            for (int i = 1; i < lines.length; i++) {
                int colon = lines[i].indexOf(':');
                if (colon > 0) {
                    headers.put(lines[i].substring(0, colon).trim().toLowerCase(Locale.ROOT), lines[i].substring(colon + 1).trim());
                }
            }
            if ("websocket".equalsIgnoreCase(headers.get("upgrade"))) {
                upgrade(s, in, out, headers);
            } else {
                String body = readBody(in, headers);
                http(out, requestLine[0], requestLine[1], body);
            }
        } catch (IOException e) {
            // The client went away.
        } finally {
            sockets.remove(socket);
        }
    }

    private static String readHead(DataInputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int matched = 0;
        while (matched < 4) {
            int b = in.read();
            if (b < 0) {
                return null;
            }
            head.write(b);
            if (head.size() > MAX_HEADER_BYTES) {
                return null;
            }
            matched = (b == (matched % 2 == 0 ? '\r' : '\n')) ? matched + 1 : (b == '\r' ? 1 : 0);
        }
        return head.toString(StandardCharsets.ISO_8859_1).trim();
    }

    private static String readBody(DataInputStream in, Map<String, String> headers) throws IOException {
        String length = headers.get("content-length");
        if (length == null) {
            return "";
        }
        int size = Integer.parseInt(length.trim());
        if (size < 0 || size > 1024 * 1024) {
            throw new IOException("Bad body length " + size);
        }
        byte[] body = new byte[size];
        in.readFully(body);
        return new String(body, StandardCharsets.UTF_8);
    }

    private static void respond(OutputStream out, int status, Object body) throws IOException {
        byte[] bytes = Json.write(body).getBytes(StandardCharsets.UTF_8);
        String reason = status == 200 ? "OK" : status == 404 ? "Not Found" : status == 409 ? "Conflict" : "Bad Request";
        String head = "HTTP/1.1 " + status + " " + reason + "\r\nContent-Type: application/json;charset=utf-8\r\n"
                + "Content-Length: " + bytes.length + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(bytes);
        out.flush();
    }

    // ---- HTTP ----

    @SuppressWarnings("unchecked")
    private void http(OutputStream out, String method, String target, String body) throws IOException {
        String path = target.contains("?") ? target.substring(0, target.indexOf('?')) : target;
        try {
            if (method.equals("GET") && path.equals("/health")) {
                respond(out, 200, Json.object("ok", true));
            } else if (method.equals("GET") && path.equals("/endpoints")) {
                List<Object> forms = new ArrayList<>();
                forms.add(endpointForm());
                respond(out, 200, forms);
            } else if (method.equals("GET") && path.equals("/state")) {
                respond(out, 200, state.snapshot());
            } else if (method.equals("POST") && path.equals("/offers")) {
                Map<String, Object> request = Json.parseObject(body);
                Map<String, Object> offer = createOffer(
                        (Map<String, Object>) request.get("pickup"), (Map<String, Object>) request.get("dropoff"),
                        ((Number) request.get("fare")).longValue(),
                        request.get("currency") != null ? (String) request.get("currency") : "EUR",
                        (String) request.get("tariffId"),
                        request.get("ttlSeconds") != null ? ((Number) request.get("ttlSeconds")).longValue() : 60L,
                        Boolean.TRUE.equals(request.get("instant")), request.get("scheduledAt") != null ? ((Number) request.get("scheduledAt")).longValue() : null);
                respond(out, 200, offer);
            } else if (method.equals("POST") && path.matches("/orders/[^/]+/(payment|payment/dispute|cost/confirm|cancel)")) {
                // The driver took the payment of the order: {method, amount {value, currency}}; or disputes
                // it (payment/dispute, {reason}); or confirms its cost (cost/confirm, {cost: the fare entered by hand, else the extra cost {value, currency}, null when none}); or the dispatcher cancelled it (cancel, {}).
                Map<String, Object> request = Json.parseObject(body);
                Map<String, Object> order = path.endsWith("/cancel") ? cancelByDispatcher(path.split("/")[2])
                        : path.endsWith("/confirm") ? pushStatus(state.confirmCost(path.split("/")[2], request.get("cost") instanceof Map
                        ? ((Number) ((Map<String, Object>) request.get("cost")).get("value")).longValue() : null))
                        : path.endsWith("/dispute") ? pushStatus(state.dispute(path.split("/")[2], (String) request.get("reason")))
                        : pushStatus(state.pay(path.split("/")[2], (String) request.get("method"),
                        ((Number) ((Map<String, Object>) request.get("amount")).get("value")).longValue()));
                respond(out, 200, Json.object("status", order.get("status")));
            } else if (method.equals("POST") && path.startsWith("/driver/")) {
                respond(out, 200, wallet(path, Json.parseObject(body)));
            } else {
                respond(out, 404, Json.object("error", "no such resource: " + method + " " + path));
            }
        } catch (BackendState.BackendException e) {
            respond(out, 409, Json.object("error", e.code, "message", e.getMessage()));
        } catch (RuntimeException e) {
            respond(out, 400, Json.object("error", "bad_request", "message", String.valueOf(e.getMessage())));
        }
    }

    /**
     * The wallet's calls, each {driverId, ...}: /driver/wallet (top-up methods, range, cards), /driver/cards (the saved cards' details), /driver/cards/add {number, expiry} (a card entered: its id),
     * /driver/payments/remove {id} (a saved card; its status), /driver/account {method, number} (the account a top-up method pays from, kept), /driver/recipients {phoneNumber | vehicleNumber}, /driver/contacts {offset, limit} (the contact numbers), /driver/transfer {recipientId, amount,
     * currency} and /driver/topup {method, amount, secure} answer {status} (a code to pay later, or a card's charge the payer confirms by 3-D Secure: {status PENDING, code}); a booked change sends 265 to the
     * drivers it touches.
     */
    private Object wallet(String path, Map<String, Object> request) {
        String driverId = (String) request.get("driverId");
        switch (path) {
            case "/driver/wallet":
                return state.wallet(driverId);
            case "/driver/recipients":
                return Json.object("recipients", state.findRecipients(driverId, (String) request.get("phoneNumber"), (String) request.get("vehicleNumber")));
            case "/driver/transfer": {
                String recipientId = (String) request.get("recipientId");
                String status = state.transfer(driverId, recipientId, ((Number) request.get("amount")).longValue(), (String) request.get("currency"));
                pushTransactions(status, driverId, recipientId);
                return Json.object("status", status);
            }
            case "/driver/contacts":
                return Json.object("contacts", state.contactNumbers(((Number) request.get("offset")).intValue(), ((Number) request.get("limit")).intValue()));
            case "/driver/subscription":
                return state.subscription(driverId);
            case "/driver/register": {
                // A driver registered with no company picks one: {credential, company (its code)}.
                String registering = state.driverFor((String) request.get("credential"));
                if (registering == null) {
                    throw new BackendState.BackendException("unknown_driver", "No driver signs in with that credential");
                }
                state.setCompany(registering, (String) request.get("company"));
                return Json.object("company", state.companyOf(registering));
            }
            case "/driver/account/delete":
                // The driver deletes the account: its credential signs in no more.
                state.setCredential(driverId, null);
                return Json.object("deleted", true);
            case "/driver/documents":
                return Json.object("documents", state.documents(driverId));
            case "/driver/document":
                return Json.object("documents", state.setDocument(driverId, (String) request.get("id"), request.get("value")));
            case "/driver/account":
                state.setAccount(driverId, (String) request.get("method"), (String) request.get("number"));
                return state.wallet(driverId);
            case "/driver/cards":
                return Json.object("cards", state.cards(driverId));
            case "/driver/cards/add":
                return Json.object("id", state.saveCard(driverId, (String) request.get("number"), (String) request.get("expiry")));
            case "/driver/payments/remove": {
                String status = state.removeCard(driverId, (String) request.get("id"));
                Map<String, Object> wallet = state.wallet(driverId);
                wallet.put("status", status);
                return wallet;
            }
            case "/driver/topup": {
                String method = (String) request.get("method");
                long amount = ((Number) request.get("amount")).longValue();
                if ("BY_PIX".equals(method) || "BY_FAWRY".equals(method) || Boolean.TRUE.equals(request.get("secure"))) {
                    return state.topUpByCode(driverId, method, amount);
                }
                String status = state.topUp(driverId, method, amount);
                pushTransactions(status, driverId, null);
                return Json.object("status", status);
            }
            default:
                throw new BackendState.BackendException("unknown_call", "No call " + path);
        }
    }

    private void pushTransactions(String status, String... driverIds) {
        if (!"SUCCESS".equals(status)) {
            return;
        }
        for (WebSocketConnection connection : connections) {
            if (connection.driverId != null && Arrays.asList(driverIds).contains(connection.driverId)) {
                sendTransactions(connection, connection.driverId);
            }
        }
    }

    /**
     * The payer pays a top-up's code at the provider (BackendState.payCode), which tells the backend:
     * the driver gets the new balance (265) and the payment of the code's order (266 {code, amount, currency, status}).
     */
    public void payCode(String code) {
        Map<String, Object> paid = state.payCode(code);
        pushTransactions("SUCCESS", (String) paid.get("driverId"));
        for (WebSocketConnection connection : connections) {
            if (paid.get("driverId").equals(connection.driverId)) {
                send(connection, 266, "code", code, "amount", paid.get("amount"), "currency", paid.get("currency"), "status", "COMPLETED");
            }
        }
    }

    /** The driver asks for a payout (BackendState.requestPayout); the driver's sessions are told it is open (267): its id. */
    public String requestPayout(String driverId, long amount) {
        String payoutId = state.requestPayout(driverId, amount);
        pushRequest(driverId, payoutId, false);
        return payoutId;
    }

    /** The payout is paid (BackendState.payOut): the driver is told it is over (267) and gets the new balance (265). */
    public void payOut(String driverId, String payoutId) {
        state.payOut(driverId, payoutId);
        pushRequest(driverId, payoutId, true);
        pushTransactions("SUCCESS", driverId);
    }

    private void pushRequest(String driverId, String payoutId, boolean done) {
        for (WebSocketConnection connection : connections) {
            if (driverId.equals(connection.driverId)) {
                send(connection, 267, "requestId", payoutId, "type", "PAYOUT", "done", done);
            }
        }
    }

    /** The dispatcher cancels the order (BackendState.cancelByDispatcher); its driver is told (610). */
    public Map<String, Object> cancelByDispatcher(String orderId) {
        return pushStatus(state.cancelByDispatcher(orderId));
    }

    /** The dispatcher withdraws the offer (BackendState.withdrawOffer); the drivers are told it is gone (301). */
    public void withdrawOffer(String offerId) {
        state.withdrawOffer(offerId);
        for (WebSocketConnection connection : connections) {
            if (connection.driverId != null) {
                send(connection, 301, "orderId", offerId);
            }
        }
    }

    /** Sends the driver's sockets a message of that id with those fields as given (a test: one the app's session can't take). */
    public void push(String driverId, int id, Object... keysAndValues) {
        for (WebSocketConnection connection : connections) {
            if (driverId.equals(connection.driverId)) {
                send(connection, id, keysAndValues);
            }
        }
    }

    /** Sends the driver's sockets their last message again and this new one after it, in one envelope (a backend repeating itself). */
    public void pushAgain(String driverId, int id, Object... keysAndValues) {
        for (WebSocketConnection connection : connections) {
            if (driverId.equals(connection.driverId)) {
                synchronized (connection) {
                    connection.sent--;
                    send(connection, new ArrayList<>(List.of(connection.last, message(id, keysAndValues))));
                }
            }
        }
    }

    /** Tells the order's driver its new status (610) and balance history (265). */
    private Map<String, Object> pushStatus(Map<String, Object> order) {
        for (WebSocketConnection connection : connections) {
            if (order.get("driverId").equals(connection.driverId)) {
                send(connection, statusMessage(connection.driverId, order));
                sendTransactions(connection, connection.driverId);
                sendLinkedStart(connection, order);
            }
        }
        return order;
    }

    /** The order linked to that one, when that one is finished or cancelled: it started (610). */
    private void sendLinkedStart(WebSocketConnection connection, Map<String, Object> order) {
        Map<String, Object> linked = state.linkedOrder((String) order.get("id"));
        if (linked != null && !BackendState.FORWARD.contains(order.get("status"))) {
            send(connection, statusMessage(connection.driverId, linked));
        }
    }

    /** Creates an offer and pushes it to every driver online whose tariffs it fits. */
    public Map<String, Object> createOffer(Map<String, Object> pickup, Map<String, Object> dropoff, long fare,
            String currency, String tariffId, long ttlSeconds) {
        return createOffer(pickup, dropoff, fare, currency, tariffId, ttlSeconds, false);
    }

    /** Creates an offer, instant or a pre-order, and pushes it to every driver online whose tariffs it fits. */
    public Map<String, Object> createOffer(Map<String, Object> pickup, Map<String, Object> dropoff, long fare,
            String currency, String tariffId, long ttlSeconds, boolean instant) {
        return createOffer(pickup, dropoff, fare, currency, tariffId, ttlSeconds, instant, null);
    }

    /** An offer as above, a pre-order for a later time (scheduledAt, ms; null: to start now). */
    public Map<String, Object> createOffer(Map<String, Object> pickup, Map<String, Object> dropoff, long fare,
            String currency, String tariffId, long ttlSeconds, boolean instant, Long scheduledAt) {
        Map<String, Object> offer = state.createOffer(pickup, dropoff, fare, currency, tariffId,
                TimeUnit.SECONDS.toMillis(ttlSeconds), instant);
        if (scheduledAt != null) {
            state.scheduleOffer((String) offer.get("id"), scheduledAt);
        }
        for (WebSocketConnection connection : connections) {
            String driverId = connection.driverId;
            if (driverId == null || !Boolean.TRUE.equals(state.profile(driverId).get("online"))) {
                continue;
            }
            for (Map<String, Object> open : state.openOffers(driverId)) {
                if (open.get("id").equals(offer.get("id"))) {
                    send(connection, offerMessage(open));
                }
            }
        }
        return offer;
    }

    // ---- WebSocket ----

    private void upgrade(Socket socket, DataInputStream in, OutputStream out, Map<String, String> headers) throws IOException {
        String key = headers.get("sec-websocket-key");
        String rayTarget = headers.get("x-ray-target");
        if (key == null || !"13".equals(headers.get("sec-websocket-version")) || rayTarget == null) {
            respond(out, 400, Json.object("error", key == null ? "missing Sec-WebSocket-Key"
                    : rayTarget == null ? "missing X-Ray-Target" : "unsupported WebSocket version"));
            return;
        }
        Map<String, String> upgrade = new LinkedHashMap<>();
        upgrade.put("x-ray-target", rayTarget);
        upgrade.put("host", headers.get("host"));
        upgrade.put("extensions", headers.get("sec-websocket-extensions"));
        upgrades.add(upgrade);
        String accept;
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            accept = Base64.getEncoder().encodeToString(
                    sha1.digest((key.trim() + WEBSOCKET_GUID).getBytes(StandardCharsets.ISO_8859_1)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        // No Sec-WebSocket-Extensions in the answer: permessage-deflate is declined.
        String response = "HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n";
        out.write(response.getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        WebSocketConnection connection = new WebSocketConnection(socket, in);
        connections.add(connection);
        try {
            String text;
            while ((text = connection.readMessage()) != null) {
                handle(connection, text);
            }
        } catch (SocketException e) {
            // Closed under us.
        } finally {
            connections.remove(connection);
            if (connection.driverId != null) {
                boolean stillOnline = false;
                for (WebSocketConnection other : connections) {
                    stillOnline |= connection.driverId.equals(other.driverId);
                }
                if (!stillOnline) {
                    state.setOnline(connection.driverId, false);
                }
            }
        }
    }

    /** The stand-in's log of what the app did (sign-in, location fixes, logout), on standard output. */
    private static void log(String text) {
        System.out.println("backend stand-in: " + text);
    }

    private static void send(WebSocketConnection connection, int id, Object... keysAndValues) {
        List<Object> messages = new ArrayList<>();
        messages.add(message(id, keysAndValues));
        send(connection, messages);
    }

    private static Map<String, Object> message(int id, Object... keysAndValues) {
        Map<String, Object> message = Json.object("id", id);
        message.putAll(Json.object(keysAndValues));
        return message;
    }

    /** Sends the messages in one envelope, numbered on from the socket's last. */
    private static void send(WebSocketConnection connection, List<Object> messages) {
        synchronized (connection) {
            connection.send(Json.write(Json.object("firstId", connection.sent + 1, "messages", messages, "complete", true)));
            connection.sent += messages.size();
            connection.last = messages.get(messages.size() - 1);
        }
    }

    @SuppressWarnings("unchecked")
    private void handle(WebSocketConnection connection, String text) {
        int id = -1;
        try {
            Map<String, Object> message = Json.parseObject(text);
            Object idValue = message.get("id");
            if (!(idValue instanceof Number)) {
                throw new BackendState.BackendException("bad_message", "A message needs a numeric id");
            }
            id = ((Number) idValue).intValue();
            if (id == 2) {
                send(connection, 3, "time", System.currentTimeMillis());
                return;
            }
            if (id == 155) {
                send(connection, 963, "serverTime", state.now());
                return;
            }
            if (id == 1) {
                startSession(connection, (String) message.get("value"));
                return;
            }
            String driverId = connection.driverId;
            if (driverId == null) {
                throw new BackendState.BackendException("no_session", "Start a session first");
            }
            switch (id) {
                case 131:
                case 132:
                    // The session ends (131 profile switch, 132 logout): the driver goes offline.
                    log((id == 132 ? "logout " : "session closed ") + driverId);
                    state.setOnline(driverId, false);
                    connection.driverId = null;
                    return;
                case 300: {
                    Map<String, Object> location = (Map<String, Object>) message.get("location");
                    log("location " + driverId + " " + location.get("latitude") + "," + location.get("longitude"));
                    state.updateLocation(driverId, ((Number) location.get("latitude")).doubleValue(),
                            ((Number) location.get("longitude")).doubleValue(), ((Number) location.get("timestamp")).longValue());
                    Map<String, Object> active = state.activeOrder(driverId);
                    if (active != null && state.meterReading(driverId, (String) active.get("id")) != null) {
                        send(connection, statusMessage(driverId, active)); // the taximeter's new reading
                    }
                    return;
                }
                case 144:
                    state.updateProfile(driverId, (Map<String, Object>) message.get("driverInfo"));
                    send(connection, 144, "driverInfo", driverInfo(driverId));
                    return;
                case 408:
                    send(connection, 408, "tariffIds", state.setSelectedTariffs(driverId, (List<Object>) message.get("tariffIds")));
                    return;
                case 20: {
                    String offerId = (String) message.get("orderId");
                    boolean accept = Boolean.TRUE.equals(message.get("accept"));
                    Map<String, Object> order;
                    try {
                        order = state.answerOffer(driverId, offerId, accept, message.get("eta"));
                    } catch (BackendState.BackendException e) {
                        send(connection, 21, "orderId", offerId, "accepted", false, "error", e.code);
                        return;
                    }
                    // The reply and the new order's status go in one envelope.
                    List<Object> replies = new ArrayList<>();
                    replies.add(message(21, "orderId", offerId, "accepted", order != null,
                            "activeOrderId", order != null ? order.get("id") : null, "phone", order != null ? order.get("phone") : null,
                            "paymentMethods", order != null ? order.get("paymentMethods") : null, "costConfirmationMode", order != null ? order.get("costConfirmationMode") : null,
                            "linked", order != null && order.get("linkedTo") != null, "manualCostEnabled", order != null && Boolean.TRUE.equals(order.get("manualCostEnabled")),
                            "giveChangeEnabled", order != null && Boolean.TRUE.equals(order.get("giveChangeEnabled")),
                            "discountPercent", order != null ? order.get("discountPercent") : null, "discountMax", order != null ? order.get("discountMax") : null,
                            "scheduledAt", order != null ? order.get("scheduledAt") : null, "autoPrice", order != null && Boolean.TRUE.equals(order.get("autoPrice"))));
                    if (order != null) {
                        replies.add(statusMessage(driverId, order));
                    }
                    send(connection, replies);
                    if (order == null) {
                        return;
                    }
                    for (WebSocketConnection other : connections) {
                        if (other != connection && other.driverId != null) {
                            send(other, 301, "orderId", offerId);
                        }
                    }
                    return;
                }
                case 611: {
                    String orderId = (String) message.get("orderId");
                    String status = (String) message.get("status");
                    Map<String, Object> fee = (Map<String, Object>) message.get("fee");
                    Map<String, Object> order;
                    Object feeAsked = null;
                    try {
                        // A driver's cancellation goes by the cancel terms, as 615 does: a fee not agreed to is asked for.
                        order = BackendState.DRIVER_CANCELLATIONS.contains(status) ? state.cancelOrder(driverId, orderId, status, fee != null ? (Number) fee.get("value") : null, null)
                                : state.updateOrderStatus(driverId, orderId, status);
                        state.keepAddress(driverId, orderId, message.get("resolver"));
                    } catch (BackendState.BackendException e) {
                        if (!java.util.Arrays.asList("bad_status", "not_cancellable", "fee_not_agreed").contains(e.code)) {
                            throw e;
                        }
                        order = state.order(driverId, orderId);
                        feeAsked = "fee_not_agreed".equals(e.code) ? state.cancelTerms(driverId, orderId).get("amount") : null;
                    }
                    Map<String, Object> reply = statusMessage(driverId, order);
                    reply.put("cancellationFee", feeAsked);
                    send(connection, reply);
                    if ("REVIEW_SUMMARY".equals(order.get("status")) && !java.util.Arrays.asList("CONFIRM", "CONFIRM_OR_CHANGE").contains(order.get("costConfirmationMode"))
                            && !BackendState.pricedByHand(order)) {
                        // No cost to confirm or enter: the trip goes on to its payment at once.
                        send(connection, statusMessage(driverId, order = state.updateOrderStatus(driverId, orderId, "PAYMENT")));
                    }
                    if ((BackendState.FINISHED.contains(order.get("status")) || BackendState.DRIVER_CANCELLATIONS.contains(order.get("status")))
                            && status.equals(order.get("status"))) {
                        sendTransactions(connection, driverId);
                    }
                    sendLinkedStart(connection, order);
                    return;
                }
                case 613: {
                    Map<String, Object> terms = message(614);
                    terms.putAll(state.cancelTerms(driverId, (String) message.get("orderId")));
                    send(connection, terms);
                    return;
                }
                case 615: {
                    Map<String, Object> fee = (Map<String, Object>) message.get("fee");
                    Map<String, Object> order = state.cancelOrder(driverId, (String) message.get("orderId"), (String) message.get("status"),
                            fee != null ? (Number) fee.get("value") : null, (String) message.get("comment"));
                    send(connection, statusMessage(driverId, order));
                    sendTransactions(connection, driverId);
                    sendLinkedStart(connection, order);
                    return;
                }
                case 620:
                case 621:
                    // The app's marks of an order (620: a restore, a reboot, a location provider
                    // switched) and its statistics when it ends (621), kept with the order.
                    log((id == 620 ? "order event " + message.get("type") : "order statistics") + " " + message.get("orderId"));
                    state.addOrderReport(driverId, (String) message.get("orderId"), id == 620 ? "events" : "statistics",
                            id == 620 ? message.get("type") : message.get("params"));
                    return;
                case 40:
                    log("request " + message.get("name") + " " + driverId);
                    request(connection, driverId, message);
                    return;
                case 50: {
                    // A driver whose balance is below zero is kept offline: not enough credit.
                    if (Boolean.TRUE.equals(message.get("online")) && state.balance(driverId) < 0) {
                        send(connection, message(50, "online", false, "error", "NOT_ENOUGH_CREDIT"));
                        return;
                    }
                    state.setOnline(driverId, Boolean.TRUE.equals(message.get("online")));
                    List<Object> messages = new ArrayList<>();
                    messages.add(message(50, "online", state.profile(driverId).get("online")));
                    addOffers(messages, driverId);
                    send(connection, messages);
                    return;
                }
                default:
                    throw new BackendState.BackendException("unknown_message", "No message with id " + id);
            }
        } catch (BackendState.BackendException e) {
            send(connection, 99, "replyTo", id, "code", e.code, "message", e.getMessage());
        } catch (RuntimeException e) {
            send(connection, 99, "replyTo", id, "code", "bad_message", "message", String.valueOf(e.getMessage()));
        }
    }

    private void startSession(WebSocketConnection connection, String credential) {
        String driverId = state.driverFor(credential);
        List<Object> messages = new ArrayList<>();
        // The login's answer comes first: a credential no driver signs in with is refused, and so is a
        // driver registered with no company yet, with the companies to register with.
        if (driverId != null && state.companyOf(driverId) == null) {
            messages.add(message(129, "accepted", false, "state", null, "companies", state.companies()));
            log("login refused: " + driverId + " is registered with no company");
            send(connection, messages);
            return;
        }
        // A driver whose account is blocked or pending approval is refused with that status.
        if (driverId != null && state.accountStatus(driverId) != null) {
            messages.add(message(129, "accepted", false, "state", null, "reason", state.accountStatus(driverId)));
            log("login refused: " + driverId + " is " + state.accountStatus(driverId));
            send(connection, messages);
            return;
        }
        messages.add(message(129, "accepted", driverId != null, "state", driverId != null ? state.pageState(driverId) : null));
        log("login " + (driverId != null ? "accepted: " + driverId : "refused"));
        if (driverId == null) {
            send(connection, messages);
            return;
        }
        Map<String, Object> profile = state.profile(driverId);
        connection.driverId = driverId;
        messages.add(message(144, "driverInfo", driverInfo(driverId), "extras", Json.object("owner", profile.get("name"), "localAccount", driverId)));
        messages.add(message(408, "tariffIds", profile.get("selectedTariffs")));
        messages.add(message(405, "tariffs", state.tariffs(), "currency", profile.get("currency"),
                "vehicleImageRequired", profile.get("vehicleImageRequired"), "subscriptionsEnabled", profile.get("subscription") != null,
                "creditEnabled", profile.get("credit"),
                "sosPhone", profile.get("sosPhone"), "fleet", profile.get("fleet"), "channels", profile.get("channels"),
                "serverTime", state.now(), "workAreas", state.workAreas));
        Map<String, Object> contacts = message(409);
        contacts.putAll(state.contacts());
        messages.add(contacts);
        messages.add(transactions(driverId));
        for (String payoutId : state.openPayouts(driverId)) {
            messages.add(message(267, "requestId", payoutId, "type", "PAYOUT", "done", false));
        }
        Map<String, Object> active = state.activeOrder(driverId);
        if (active != null) {
            messages.add(statusMessage(driverId, active));
        }
        messages.add(message(50, "online", profile.get("online")));
        addOffers(messages, driverId);
        messages.add(message(963, "serverTime", state.now()));
        messages.add(message(135));
        send(connection, messages);
    }

    /** Message 300 for each open offer, when the driver is online (offline drivers get none). */
    private void addOffers(List<Object> messages, String driverId) {
        if (Boolean.TRUE.equals(state.profile(driverId).get("online"))) {
            for (Map<String, Object> offer : state.openOffers(driverId)) {
                messages.add(offerMessage(offer));
            }
        }
    }

    /** The driver's info (message 144 form): name, phone, e-mail, emergency phone, rating, licence, photo and vehicle. */
    private Map<String, Object> driverInfo(String driverId) {
        Map<String, Object> profile = state.profile(driverId);
        return Json.object("id", driverId, "name", profile.get("name"), "phone", profile.get("phone"),
                "email", profile.get("email"), "sosPhone", profile.get("sosPhone"),
                "rating", profile.get("rating"), "license", profile.get("license"), "imageId", profile.get("imageId"),
                "vehicle", profile.get("vehicle"), "availableChannels", profile.get("channels"), "workProfile", profile.get("workProfile"));
    }

    /** Message 610: the order's status, with the taximeter's reading once the passenger is on board (route: {distanceMeters, durationMillis}). */
    private Map<String, Object> statusMessage(String driverId, Map<String, Object> order) {
        return message(610, "orderId", order.get("id"), "state", order.get("status"),
                "route", state.meterReading(driverId, (String) order.get("id")));
    }

    /** Message 300: the offer as messages.OfferEvent names its fields (stops: the pickup, then the drop-off; its tariff's prices; instant or not; a pre-order's time). */
    private Map<String, Object> offerMessage(Map<String, Object> offer) {
        List<Object> stops = new ArrayList<>();
        stops.add(offer.get("pickup"));
        stops.add(offer.get("dropoff"));
        return message(300, "orderId", offer.get("id"), "receivedAt", offer.get("createdAt"),
                "expiresAt", offer.get("expiresAt"), "stops", stops, "price", offer.get("fare"),
                "currency", offer.get("currency"), "tariffId", offer.get("tariffId"), "tariff", state.tariffPrices((String) offer.get("tariffId")), "instant", offer.get("instant"),
                "scheduledAt", offer.get("scheduledAt"));
    }

    private static void send(WebSocketConnection connection, Map<String, Object> message) {
        List<Object> messages = new ArrayList<>();
        messages.add(message);
        send(connection, messages);
    }

    private void sendTransactions(WebSocketConnection connection, String driverId) {
        List<Object> messages = new ArrayList<>();
        messages.add(transactions(driverId));
        send(connection, messages);
    }

    /** Message 265: the driver's transactions of the current generation, newest first. */
    private Map<String, Object> transactions(String driverId) {
        return message(265, "transactions", entries(driverId, null));
    }

    /** The driver's transactions of a generation (the current one when null), newest first, as api.TimingEntry names their fields. */
    private List<Object> entries(String driverId, Long generation) {
        List<Object> entries = new ArrayList<>();
        for (Map<String, Object> transaction : state.transactions(driverId, generation)) {
            long delta = ((Number) transaction.get("delta")).longValue();
            entries.add(Json.object("money", transaction.get("id"), "value", Math.abs(delta), "amount", transaction.get("amount"),
                    "currency", transaction.get("currency"), "direction", delta < 0 ? "DEBIT" : "CREDIT",
                    "category", "TOP_UP".equals(transaction.get("kind")) ? "TOP_UP" : "ORDER_CHARGE",
                    "comment", transaction.get("kind"), "timestamp", transaction.get("timestamp"),
                    "generation", transaction.get("generation")));
        }
        return entries;
    }

    private void request(WebSocketConnection connection, String driverId, Map<String, Object> message) {
        Object seq = message.get("seq");
        String action = String.valueOf(message.get("name"));
        Object result;
        switch (action) {
            case "balance":
                result = Json.object("amount", state.balance(driverId), "currency", state.profile(driverId).get("currency"));
                break;
            case "profile":
                result = state.profile(driverId);
                break;
            case "orders": {
                // A generation of 0 or more asks the orders created at or before it (the next older page).
                Object payload = message.get("payload") instanceof String ? Json.parseObject((String) message.get("payload")).get("generation") : null;
                List<Map<String, Object>> orders = state.orders(driverId);
                if (payload instanceof Number && ((Number) payload).longValue() >= 0) {
                    orders.removeIf(order -> ((Number) order.get("createdAt")).longValue() > ((Number) payload).longValue());
                }
                result = orders;
                break;
            }
            case "transactions": {
                // One generation of the history (api.TransactionsPage): the one asked, else the current one.
                Object generation = message.get("payload") instanceof String ? Json.parseObject((String) message.get("payload")).get("generation") : null;
                result = Json.object("generation", generation, "items", entries(driverId, generation instanceof Number ? ((Number) generation).longValue() : null));
                break;
            }
            case "offers":
                result = state.openOffers(driverId);
                break;
            case "tariffs":
                result = state.tariffs();
                break;
            case "contacts":
                result = state.contacts();
                break;
            case "stats":
                result = state.stats(driverId);
                break;
            case "restriction":
                result = state.restriction(driverId);
                break;
            case "levels":
                result = state.levels(driverId);
                break;
            case "stripe":
                result = Json.object("connected", state.stripeConnected(driverId));
                break;
            case "heatmap":
                result = state.heatmap(driverId);
                break;
            case "drivers":
                result = state.driversAround(driverId);
                break;
            case "workingRadius":
                try {
                    result = "SET".equals(message.get("type"))
                            ? state.setWorkingRadius(driverId, ((Number) Json.parseObject((String) message.get("payload")).get("radius")).longValue())
                            : state.workingRadius(driverId);
                } catch (BackendState.BackendException e) {
                    send(connection, 41, "seq", seq, "ok", false, "error", e.code);
                    return;
                }
                break;
            default:
                send(connection, 41, "seq", seq, "ok", false, "error", "unknown action " + action);
                return;
        }
        send(connection, 41, "seq", seq, "ok", true, "result", result);
    }

    @Override
    public void close() {
        closed = true;
        try {
            serverSocket.close();
        } catch (IOException e) {
            // Already closed.
        }
        for (WebSocketConnection connection : connections) {
            connection.close(1001, "server stopping");
        }
        for (Socket socket : sockets) {
            try {
                socket.close();
            } catch (IOException e) {
                // Already closed.
            }
        }
        workers.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        String setting = args.length > 0 ? args[0] : System.getProperty("backend.port", System.getenv("BACKEND_PORT"));
        int port = setting != null && !setting.isEmpty() ? Integer.parseInt(setting.trim()) : 0;
        BackendServer server = start(port);
        String portFile = System.getProperty("backend.portFile");
        if (portFile != null) {
            Files.write(Paths.get(portFile), String.valueOf(server.port()).getBytes(StandardCharsets.UTF_8));
        }
        System.out.println("Backend stand-in listening on " + server.webSocketUrl() + " (HTTP " + server.httpUrl() + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(server::close));
        Thread.currentThread().join();
    }
}
