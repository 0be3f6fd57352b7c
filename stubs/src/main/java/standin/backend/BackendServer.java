package standin.backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import standin.cloud.CloudData;

/**
 * Stands in for the app's servers, which can't be had: one HTTP server on a free port of this
 * machine. Its accounts (who signs in with which password, who is whose friend) come from a JSON
 * file; everything else (folders, members, photos, comments, uploads, reports) is
 * what clients send it. It answers from what it holds. The protocol is in README.md; the app finds
 * the server through the system property {@link #URL_PROPERTY}.
 */
public final class BackendServer {
  /**
   * The system property holding the server's base URL, e.g. http://localhost:40123; the app's API
   * calls (ApiMethodRunnerImpl) read the same one.
   */
  public static final String URL_PROPERTY = "api.server.url";

  private static final String USER_PREFIX = "fb:";

  private final HttpServer http;
  private final Path accountsDir;
  private final CloudData data = new CloudData();
  /** email -> account, as the accounts file gives them. */
  private final Map<String, JsonNode> accounts = new LinkedHashMap<>();
  private final Map<String, Set<String>> friends = new HashMap<>();
  private final Map<String, String> userOfToken = new HashMap<>();
  private final Map<String, Set<String>> appliedMutations = new HashMap<>();
  private final Map<String, byte[]> uploads = new HashMap<>();
  private final List<JsonNode> reports = new ArrayList<>();

  private BackendServer(Path accountsFile) throws IOException {
    accountsDir = accountsFile.toAbsolutePath().getParent();
    JsonNode file = CloudData.JSON.readTree(accountsFile.toFile());
    for (JsonNode account : file.path("accounts")) {
      String uuid = USER_PREFIX + account.path("id").asText();
      accounts.put(account.path("email").asText(), account);
      CloudData.User user = new CloudData.User();
      user.uuid = uuid;
      user.firstName = account.path("firstName").asText("");
      user.lastName = account.path("lastName").asText("");
      user.gender = account.path("gender").asText(null);
      data.users.put(uuid, user);
      friends.put(uuid, new HashSet<>());
    }
    for (JsonNode pair : file.path("friends")) {
      String a = USER_PREFIX + pair.path(0).asText();
      String b = USER_PREFIX + pair.path(1).asText();
      if (friends.containsKey(a) && friends.containsKey(b)) {
        friends.get(a).add(b);
        friends.get(b).add(a);
      }
    }
    http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    // Every user has a picture address, as on the service; it answers 404 for one with no picture.
    for (JsonNode account : accounts.values()) {
      data.users.get(USER_PREFIX + account.path("id").asText()).picture =
          url() + "/users/" + account.path("id").asText() + "/picture";
    }
    http.createContext("/", this::handle);
  }

  /** Starts a server holding the accounts of the given file. */
  public static BackendServer start(Path accountsFile) throws IOException {
    BackendServer server = new BackendServer(accountsFile);
    server.http.start();
    return server;
  }

  /** Starts a server for the accounts file named by the only argument and prints its URL. */
  public static void main(String[] args) throws IOException {
    System.out.println(start(Paths.get(args[0])).url());
  }

  /** The base URL clients use, on this machine's loopback name. */
  public String url() {
    return "http://" + InetAddress.getLoopbackAddress().getHostName() + ":"
        + http.getAddress().getPort();
  }

  public void stop() {
    http.stop(0);
  }

  /** The photo reports received so far: reporter, photo and reason of each. */
  public synchronized List<JsonNode> reports() {
    return new ArrayList<>(reports);
  }

  private void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    byte[] body = exchange.getRequestBody().readAllBytes();
    try {
      if (exchange.getRequestMethod().equals("GET")) {
        if (path.equals("/me")) {
          reply(exchange, me(String.valueOf(exchange.getRequestURI().getQuery())));
          return;
        }
        if (path.equals("/configs")) {
          reply(exchange, configs(tokenUser(exchange)));
          return;
        }
        byte[] file = null;
        if (path.startsWith("/photos/")) {
          file = upload(path.substring("/photos/".length()));
        } else if (path.startsWith("/users/") && path.endsWith("/picture")) {
          file = picture(path.substring("/users/".length(), path.length() - "/picture".length()));
        }
        send(exchange, file == null ? 404 : 200, "image/jpeg", file == null ? new byte[0] : file);
        return;
      }
      if (path.equals("/recognize")) {
        reply(exchange, recognize(tokenUser(exchange),
            String.valueOf(exchange.getRequestURI().getQuery()), body));
        return;
      }
      if (path.equals("/upload")) {
        String query = String.valueOf(exchange.getRequestURI().getQuery());
        reply(exchange, upload(tokenUser(exchange), query.replaceFirst("^photo=", ""), body));
        return;
      }
      JsonNode request = CloudData.JSON.readTree(body);
      switch (path) {
        case "/login":
          reply(exchange, login(request.path("email").asText(), request.path("password").asText()));
          return;
        case "/sync":
          reply(exchange, sync(request.path("user").asText(),
              CloudData.JSON.convertValue(request.path("mutations"), CloudData.Mutation[].class)));
          return;
        case "/friends":
          reply(exchange, friendsOf(request.path("user").asText()));
          return;
        case "/report":
          reply(exchange, report(tokenUser(exchange), request));
          return;
        default:
          throw new RequestException(404, "no such endpoint: " + path);
      }
    } catch (RuntimeException | IOException e) {
      int status = e instanceof RequestException ? ((RequestException) e).status : 400;
      ObjectNode error = CloudData.JSON.createObjectNode()
          .put("error", e instanceof RequestException ? e.getMessage() : e.toString());
      send(exchange, status, "application/json", CloudData.JSON.writeValueAsBytes(error));
    }
  }

  private synchronized JsonNode login(String email, String password) {
    JsonNode account = accounts.get(email);
    if (account == null || !account.path("password").asText().equals(password)) {
      throw new RequestException(401, "wrong email or password");
    }
    String uuid = USER_PREFIX + account.path("id").asText();
    String token = UUID.randomUUID().toString();
    userOfToken.put(token, uuid);
    ObjectNode response = CloudData.JSON.createObjectNode();
    response.put("id", account.path("id").asText());
    response.set("user", CloudData.JSON.valueToTree(data.users.get(uuid)));
    response.put("token", token);
    return response;
  }

  /** The user of the query's access_token, and whether the account is marked an employee. */
  private synchronized JsonNode me(String query) {
    String user = userOfToken.get(query.replaceFirst("^(.*&)?access_token=([^&]*).*$", "$2"));
    if (user == null) {
      throw new RequestException(401, "not signed in");
    }
    ObjectNode response = CloudData.JSON.valueToTree(data.users.get(user));
    for (JsonNode account : accounts.values()) {
      if (user.equals(USER_PREFIX + account.path("id").asText())) {
        response.put("is_employee", account.path("employee").asBoolean(false));
      }
    }
    return response;
  }

  /** The user's gatekeeper states and experiment configs, as the accounts file gives them. */
  private JsonNode configs(String user) {
    for (JsonNode account : accounts.values()) {
      if (user.equals(USER_PREFIX + account.path("id").asText())) {
        return account.<ObjectNode>deepCopy().retain("gatekeepers", "experiments");
      }
    }
    return CloudData.JSON.createObjectNode();
  }

  /** Applies the user's mutations the server has not applied yet, then sends the user's view. */
  private synchronized JsonNode sync(String user, CloudData.Mutation[] mutations) {
    knownUser(user);
    Set<String> applied = appliedMutations.computeIfAbsent(user, u -> new HashSet<>());
    ObjectNode response = CloudData.JSON.createObjectNode();
    double now = System.currentTimeMillis() / 1000.0;
    for (CloudData.Mutation m : mutations) {
      if (applied.add(m.id)) {
        data.apply(user, m, now, true);
      }
      response.withArray("applied").add(m.id);
    }
    response.set("data", CloudData.JSON.valueToTree(data.viewFor(user, friendList(user))));
    return response;
  }

  private synchronized JsonNode friendsOf(String user) {
    knownUser(user);
    CloudData view = new CloudData();
    view.me = user;
    view.friends = friendList(user);
    for (String uuid : view.friends) {
      view.users.put(uuid, data.users.get(uuid));
    }
    return CloudData.JSON.createObjectNode().set("data", CloudData.JSON.valueToTree(view));
  }

  /** Keeps the uploaded file of one of the user's photos, which the photo's URL then serves. */
  private synchronized JsonNode upload(String user, String photoUuid, byte[] file) {
    CloudData.Photo photo = data.photos.get(photoUuid);
    if (photo == null || !photo.owner.equals(user)) {
      throw new RequestException(404, "no photo " + photoUuid + " of " + user);
    }
    uploads.put(photoUuid, file);
    photo.url = url() + "/photos/" + photoUuid;
    return CloudData.JSON.createObjectNode().put("photo", photoUuid).put("url", photo.url);
  }

  /**
   * Names the users whose faces are in the image: each face (its box as fractions of the image,
   * "faces=left,top,right,bottom;...") is matched against the faces of the users tagged in the
   * uploaded photos the user can see, a photo counting when it has one tag and one face.
   */
  private synchronized JsonNode recognize(String user, String query, byte[] image)
      throws IOException {
    knownUser(user);
    BufferedImage picture = FaceSignatures.decode(image);
    if (picture == null) {
      throw new RequestException(400, "no image");
    }
    Map<float[], String> known = new HashMap<>();
    for (CloudData.Photo photo : data.viewFor(user, friendList(user)).photos.values()) {
      BufferedImage tagged = photo.tags.size() == 1 && uploads.containsKey(photo.uuid)
          ? FaceSignatures.decode(uploads.get(photo.uuid)) : null;
      List<double[]> faces =
          tagged == null ? new ArrayList<double[]>() : FaceSignatures.findFaces(tagged, 2);
      if (faces.size() == 1) {
        known.put(FaceSignatures.of(tagged, faces.get(0)), photo.tags.get(0));
      }
    }
    Set<String> users = new LinkedHashSet<>();
    String faces = query.replaceFirst("^(.*&)?faces=([^&]*).*$", "$2");
    for (String face : faces.isEmpty() ? new String[0] : faces.split(";")) {
      String[] box = face.split(",");
      float[] signature = FaceSignatures.of(picture, new double[] {Double.parseDouble(box[0]),
          Double.parseDouble(box[1]), Double.parseDouble(box[2]), Double.parseDouble(box[3])});
      double closest = FaceSignatures.SAME_PERSON;
      String match = null;
      for (Map.Entry<float[], String> candidate : known.entrySet()) {
        double distance = FaceSignatures.distance(signature, candidate.getKey());
        if (distance < closest) {
          closest = distance;
          match = candidate.getValue();
        }
      }
      if (match != null) {
        users.add(match.substring(USER_PREFIX.length()));
      }
    }
    ObjectNode response = CloudData.JSON.createObjectNode();
    users.forEach(response.putArray("users")::add);
    return response;
  }

  private synchronized JsonNode report(String user, JsonNode request) {
    if (!data.photos.containsKey(request.path("photo").asText())) {
      throw new RequestException(404, "no photo " + request.path("photo").asText());
    }
    reports.add(CloudData.JSON.createObjectNode()
        .put("reporter", user)
        .put("photo", request.path("photo").asText())
        .put("reason", request.path("reason").asText()));
    return CloudData.JSON.createObjectNode().put("ok", true);
  }

  private synchronized byte[] upload(String photoUuid) {
    return uploads.get(photoUuid);
  }

  private byte[] picture(String id) throws IOException {
    for (JsonNode account : accounts.values()) {
      if (account.path("id").asText().equals(id) && account.hasNonNull("picture")) {
        return Files.readAllBytes(accountsDir.resolve(account.path("picture").asText()));
      }
    }
    return null;
  }

  private List<String> friendList(String user) {
    List<String> list = new ArrayList<>(friends.get(user));
    list.sort(null);
    return list;
  }

  private void knownUser(String user) {
    if (!friends.containsKey(user)) {
      throw new RequestException(403, "no account " + user);
    }
  }

  /** The user whose token the request carries in "Authorization: OAuth <token>". */
  private synchronized String tokenUser(HttpExchange exchange) {
    String header = exchange.getRequestHeaders().getFirst("Authorization");
    String user = header == null ? null : userOfToken.get(header.replaceFirst("^OAuth ", ""));
    if (user == null) {
      throw new RequestException(401, "not signed in");
    }
    return user;
  }

  private static void reply(HttpExchange exchange, JsonNode response) throws IOException {
    send(exchange, 200, "application/json", CloudData.JSON.writeValueAsBytes(response));
  }

  private static void send(HttpExchange exchange, int status, String type, byte[] body)
      throws IOException {
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  /** A request the server refuses, with the HTTP status it answers. */
  private static final class RequestException extends RuntimeException {
    final int status;

    RequestException(int status, String message) {
      super(message);
      this.status = status;
    }
  }
}
