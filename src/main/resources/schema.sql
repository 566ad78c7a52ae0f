-- 建表：列名与 mapper、controller 中的 SQL 一致；不带数据

CREATE TABLE IF NOT EXISTS `admin` (
    `id`            INT AUTO_INCREMENT PRIMARY KEY,
    `AdminUser`     VARCHAR(50) NOT NULL,
    `AdminPassWord` VARCHAR(100) NOT NULL
);

CREATE TABLE IF NOT EXISTS `user` (
    `UserId`        INT AUTO_INCREMENT PRIMARY KEY,
    `Phone`         VARCHAR(20),
    `UserName`      VARCHAR(50),
    `PassWord`      VARCHAR(100),
    `IdCard`        VARCHAR(30),
    `DriverLicense` VARCHAR(50),
    `avatar`        VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS `car` (
    `CarId`      INT AUTO_INCREMENT PRIMARY KEY,
    `CarContent` VARCHAR(255),
    `CarStatus`  INT DEFAULT 0,
    `CarPhoto`   VARCHAR(255),
    `parking_id` INT,
    `CarNumber`  VARCHAR(20),
    `CarModel`   VARCHAR(50),
    `CarLicense` VARCHAR(50)
);

CREATE TABLE IF NOT EXISTS `parking` (
    `id`          INT AUTO_INCREMENT PRIMARY KEY,
    `parkingName` VARCHAR(100),
    `address`     VARCHAR(255),
    `type`        VARCHAR(50),
    `carsNumber`  INT,
    `enable`      INT DEFAULT 1,
    `coord`       VARCHAR(100)
);

CREATE TABLE IF NOT EXISTS `mode` (
    `ModeId`      INT AUTO_INCREMENT PRIMARY KEY,
    `BetMoney`    DECIMAL(10, 2),
    `DayMoney`    DECIMAL(10, 2),
    `HourMoney`   DECIMAL(10, 2),
    `MonthMoney`  DECIMAL(10, 2),
    `Description` VARCHAR(255),
    `ModeStatus`  INT,
    `parking_id`  INT,
    `ModeName`    VARCHAR(100),
    `ModeImg`     VARCHAR(255),
    `ModeNum`     VARCHAR(50)
);

CREATE TABLE IF NOT EXISTS `order` (
    `OrderId`     INT AUTO_INCREMENT PRIMARY KEY,
    `UserId`      INT,
    `CarId`       INT,
    `OrderMoney`  DOUBLE,
    `OutPicture`  VARCHAR(255),
    `InPicture`   VARCHAR(255),
    `OutTime`     DATETIME,
    `InTime`      DATETIME,
    `Mode`        INT,
    `OrderStatus` INT,
    `modeId`      INT,
    `parking_id`  INT
);

CREATE TABLE IF NOT EXISTS `pact` (
    `PactId`    INT AUTO_INCREMENT PRIMARY KEY,
    `CarId`     INT,
    `UserId`    INT,
    `PactMoney` INT,
    `OutTime`   DATETIME,
    `InTime`    DATETIME
);

CREATE TABLE IF NOT EXISTS `repair` (
    `RepairId`     INT AUTO_INCREMENT PRIMARY KEY,
    `CarId`        INT,
    `RepairReason` VARCHAR(255),
    `RepairMoney`  INT,
    `RepairStatus` INT
);

CREATE TABLE IF NOT EXISTS `phone` (
    `phone` VARCHAR(20),
    `code`  VARCHAR(10)
);

CREATE TABLE IF NOT EXISTS `brand` (
    `id`            INT AUTO_INCREMENT PRIMARY KEY,
    `brand_name_ch` VARCHAR(100),
    `brand_name_en` VARCHAR(100),
    `brand_logo`    VARCHAR(255),
    `status`        INT
);

CREATE TABLE IF NOT EXISTS `comments` (
    `CommentId`  INT AUTO_INCREMENT PRIMARY KEY,
    `UserName`   VARCHAR(50),
    `text`       TEXT,
    `CarId`      INT,
    `UserId`     INT,
    `pub_date`   DATETIME,
    `parking_id` INT
);

CREATE TABLE IF NOT EXISTS `category` (
    `id`   INT AUTO_INCREMENT PRIMARY KEY,
    `name` VARCHAR(50)
);

CREATE TABLE IF NOT EXISTS `post` (
    `id`         BIGINT AUTO_INCREMENT PRIMARY KEY,
    `title`      VARCHAR(200),
    `content`    TEXT,
    `userId`     INT,
    `categoryId` INT,
    `status`     INT,
    `viewCount`  INT DEFAULT 0,
    `likeCount`  INT DEFAULT 0,
    `replyCount` INT DEFAULT 0,
    `createTime` DATETIME,
    `updateTime` DATETIME
);

CREATE TABLE IF NOT EXISTS `reply` (
    `id`         BIGINT AUTO_INCREMENT PRIMARY KEY,
    `content`    TEXT,
    `postId`     BIGINT,
    `userId`     INT,
    `parentId`   BIGINT,
    `status`     INT,
    `createTime` DATETIME,
    `updateTime` DATETIME
);

CREATE TABLE IF NOT EXISTS `province` (
    `province_code` VARCHAR(12) PRIMARY KEY,
    `province_name` VARCHAR(50)
);

CREATE TABLE IF NOT EXISTS `city` (
    `city_code` VARCHAR(12) PRIMARY KEY,
    `city_name` VARCHAR(50)
);

CREATE TABLE IF NOT EXISTS `area` (
    `area_code` VARCHAR(12) PRIMARY KEY,
    `area_name` VARCHAR(50)
);
